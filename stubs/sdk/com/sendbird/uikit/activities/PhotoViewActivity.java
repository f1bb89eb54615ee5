// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.message.FileMessage;
import com.sendbird.uikit.internal.ui.Views;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Shows the image of a file message, read from its URL, under its file name.
 */
public class PhotoViewActivity extends Activity {
    private static final String KEY_CHANNEL_TYPE = "KEY_CHANNEL_TYPE";
    private static final String KEY_IMAGE_URL = "KEY_IMAGE_URL";
    private static final String KEY_IMAGE_NAME = "KEY_IMAGE_NAME";

    public static Intent newIntent(Context context, ChannelType channelType, FileMessage message) {
        return new Intent(context, PhotoViewActivity.class)
                .putExtra(KEY_CHANNEL_TYPE, channelType.name())
                .putExtra(KEY_IMAGE_URL, message.getUrl())
                .putExtra(KEY_IMAGE_NAME, message.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = Views.column(this);
        TextView name = new TextView(this);
        name.setText(getIntent().getStringExtra(KEY_IMAGE_NAME));
        // Only the file name and a plain image are shown, while the UIKit's photo screen also
        // offers zooming and download.
        ImageView image = new ImageView(this);
        String url = getIntent().getStringExtra(KEY_IMAGE_URL);
        if (url != null) {
            // Read from the chat server's file storage off the main thread.
            new Thread(() -> {
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    runOnUiThread(() -> image.setImageBitmap(bitmap));
                } catch (IOException e) {
                    Log.w("PhotoViewActivity", "Could not read " + url, e);
                }
            }).start();
        }
        Views.add(column, name, false);
        Views.add(column, image, true);
        setContentView(column);
    }
}

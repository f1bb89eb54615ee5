/*
 * Opens a chat file attachment passed in the intent extras. It checks the extras, downloads the
 * file on an AsyncTask into the app's external files folder, then shows it in a dialog as a video
 * or a PDF. The background task and the UI thread share isError, the task's size counters and
 * isActivityAlive, and onPostExecute reads all of them to choose between showing the file and
 * finishing with an error toast. A file already saved under the same message id and name is reused
 * without downloading. Any failure or unsupported type ends the screen.
 */
package com.app.twoway.activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import com.app.twoway.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ChatMediaViewActivity extends BaseActivity {
    /**
     * Defaults to 0, so a missing id extra fails the validation in onCreate.
     */
    private long fileMessageId;
    private String fileMessageUrl;
    private String fileMessageName;
    private String fileMessageType;
    private ProgressBar progressBar;
    /**
     * Set on the worker thread when the download throws, and read in onPostExecute.
     */
    private boolean isError = false;
    /**
     * Cleared in onStop and set in onResume. A download that finishes while the screen is stopped
     * is not shown, and the screen finishes instead.
     */
    private boolean isActivityAlive = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_media_view);
        progressBar = findViewById(R.id.progress_bar);
        initToolbar();
        setTitle("Chat Media");
        if (getIntent().hasExtra("fileMessageId")) {
            fileMessageId = getIntent().getLongExtra("fileMessageId", 0L);
        }
        if (getIntent().hasExtra("fileMessageName")) {
            fileMessageName = getIntent().getStringExtra("fileMessageName");
        }
        if (getIntent().hasExtra("fileMessageType")) {
            fileMessageType = getIntent().getStringExtra("fileMessageType");
        }
        if (getIntent().hasExtra("fileMessageUrl")) {
            fileMessageUrl = getIntent().getStringExtra("fileMessageUrl");
        }
        progressBar.setVisibility(View.VISIBLE);
        // Missing extras are caught first, so the isEmpty calls below never run on null.
        if (fileMessageName == null || fileMessageUrl == null || fileMessageType == null) {
            Toast.makeText(this, R.string.sb_text_error_open_file, Toast.LENGTH_SHORT).show();
            finish();
        } else if (fileMessageId == 0 || fileMessageName.isEmpty() || fileMessageType.isEmpty() || fileMessageUrl.isEmpty()) {
            Toast.makeText(this, R.string.sb_text_error_open_file, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // The download starts only when all four values are present and non-empty.
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.execute();
        }
    }

    @Override
    public void initToolbar() {
        Toolbar myToolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityAlive = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActivityAlive = false;
    }

    private class DownloadTask extends AsyncTask<Void, Void, File> {
        /**
         * totalSize holds the reported content length and downloadedSize the bytes written; both
         * stay 0 when a saved file is reused.
         */
        private int totalSize = 0;
        private int downloadedSize = 0;
        private boolean isFileExists = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected File doInBackground(Void... voids) {
            try {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
                URL url = new URL(fileMessageUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();
                // Files are kept under twoway/chat_files in the app's external files folder, which
                // is created on first use.
                String appFolderPath = getExternalFilesDir(null).getPath();
                File fileDirectory = new File(appFolderPath + "/twoway/chat_files/");
                if (!fileDirectory.exists()) {
                    fileDirectory.mkdirs();
                }
                // Only the last path segment of the name is used, so the file stays inside the folder
                File outputFile = new File(fileDirectory, fileMessageId + "_" + new File(fileMessageName).getName());
                // A saved file is named by message id plus name, so viewing the same message again
                // skips the download; the connection opened above is closed unused.
                if (outputFile.exists()) {
                    isFileExists = true;
                    connection.disconnect();
                    return outputFile;
                }
                FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                InputStream inputStream = null;
                boolean isComplete = false;
                try {
                    inputStream = connection.getInputStream();
                    // getContentLength returns -1 when the server sends no length. The byte count
                    // below is then not compared with it.
                    totalSize = connection.getContentLength();
                    byte[] buffer = new byte[1024];
                    int bufferLength = 0;
                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                    while ((bufferLength = inputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, bufferLength);
                        downloadedSize += bufferLength;
                    }
                    // Example: with a reported length of 2048, two full reads make the download
                    // complete; if the stream ends after 1024 bytes, isComplete stays false.
                    isComplete = totalSize < 0 || downloadedSize == totalSize;
                } finally {
                    fileOutputStream.close();
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    connection.disconnect();
                    // The finally block closes both streams and the connection even when reading
                    // throws. It deletes a partial file so the exists check above never reuses it
                    // as a complete one.
                    if (!isComplete) {
                        outputFile.delete();
                    }
                }
                return outputFile;
            } catch (Exception e) {
                isError = true;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            progressBar.setVisibility(View.GONE);
            if (isError) {
                Toast.makeText(ChatMediaViewActivity.this, R.string.sb_text_error_open_file, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // Equal sizes mark a complete download. For a file already on disk both are 0;
            // otherwise the bytes read are compared with the reported content length, if any.
            if (totalSize < 0 || downloadedSize == totalSize) {
                // file is null only after an exception, which isError has already handled; the
                // alive check keeps the dialog from opening while the screen is stopped.
                if (file != null && isActivityAlive) {
                    showDownloadFile(file, fileMessageType);
                } else {
                    Toast.makeText(ChatMediaViewActivity.this, R.string.sb_text_error_open_file, Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                // A size mismatch, as after a short read, ends with the same error as a failed
                // download.
                Toast.makeText(ChatMediaViewActivity.this, R.string.sb_text_error_open_file, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Chooses the viewer by exact MIME type: only video/mp4 and application/pdf are shown. Both
     * use a dialog built from the dialog_video layout, with the matching view made visible.
     */
    private void showDownloadFile(File file, String fileType) {
        if (fileType.equals("video/mp4")) {
            Dialog dialog = new Dialog(ChatMediaViewActivity.this, R.style.CustomDialogTheme);
            dialog.setContentView(R.layout.dialog_video);
            dialog.setCanceledOnTouchOutside(false);
            VideoView videoView = dialog.findViewById(R.id.video_view);
            videoView.setVisibility(View.VISIBLE);
            View imageViewCancel = dialog.findViewById(R.id.button_cancel);
            imageViewCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    onBackPressed();
                }
            });
            // The dialog is shown before the video source is set; playback starts in onPrepared
            // once the player is ready.
            dialog.show();
            videoView.setVideoURI(Uri.parse(file.toURI().toString()));
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.setLooping(false);
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // After playback ends, the dialog stays up for 3000 ms, then closes
                            // and leaves the screen the same way the cancel button does.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    onBackPressed();
                                }
                            }, 3000);
                        }
                    });
                    videoView.start();
                }
            });
        } else if (fileType.equals("application/pdf")) {
            Dialog dialog = new Dialog(ChatMediaViewActivity.this, R.style.CustomDialogTheme);
            dialog.setContentView(R.layout.dialog_video);
            dialog.setCanceledOnTouchOutside(false);
            PDFView pdfView = dialog.findViewById(R.id.pdfView);
            pdfView.setVisibility(View.VISIBLE);
            // The PDF scrolls vertically with swipe enabled and a scroll handle, and its
            // annotations are drawn.
            pdfView.fromFile(file)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableAnnotationRendering(true)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            pdfView.getDocumentMeta();
                        }
                    })
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
            // Cancel closes the dialog and also navigates back, so closing the viewer leaves this
            // screen.
            View imageViewCancel = dialog.findViewById(R.id.button_cancel);
            imageViewCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    onBackPressed();
                }
            });
            dialog.show();
        } else {
            // Any other type ends the screen with the error toast.
            Toast.makeText(ChatMediaViewActivity.this, R.string.sb_text_error_open_file, Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}

/*
 * Gives typed access to the dialog_note layout, whose FrameLayout root holds a view bound through
 * LayoutUserActionTypeBinding and a TextView. inflate ends in bind, which finds the nested view by
 * id, wraps it with LayoutUserActionTypeBinding.bind and then looks up note_text. The root is
 * exposed twice: getRoot and frameLayoutContainer return the same object.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class DialogNoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final LayoutUserActionTypeBinding layoutActionDone;

  @NonNull
  public final TextView noteText;

  private DialogNoteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutContainer,
      @NonNull LayoutUserActionTypeBinding layoutActionDone, @NonNull TextView noteText) {
    this.rootView = rootView;
    this.frameLayoutContainer = frameLayoutContainer;
    this.layoutActionDone = layoutActionDone;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The manual addView after it means attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The root itself serves as frameLayoutContainer. This cast runs before any lookup and
      // throws ClassCastException when the root is not a FrameLayout.
      FrameLayout frameLayoutContainer = (FrameLayout) rootView;

      id = R.id.layout_action_done;
      View layoutActionDone = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionDone == null) {
        break missingId;
      }
      // The nested view is bound by its own type. Anything its bind throws leaves this method
      // before note_text is checked.
      LayoutUserActionTypeBinding binding_layoutActionDone = LayoutUserActionTypeBinding.bind(layoutActionDone);

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      return new DialogNoteBinding((FrameLayout) rootView, frameLayoutContainer,
          binding_layoutActionDone, noteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Observes a value and, for each non-null result, installs the fragment's view as the content of
 * its dialog host, but only while the fragment shows as a dialog.
 */
package unnamed;

import android.view.View;

final class DialogContentViewSetter implements ValueObserver {
   final SupportFragment dialogFragment;

   public DialogContentViewSetter(SupportFragment dialogfragment) {
     dialogFragment = dialogfragment;
   }

   @Override
   public void onResult(Object obj) {
      // Null results are ignored. A non-null value of another type makes this cast throw
      // ClassCastException.
      if (((ClassifierRequest) obj) == null) {
        return;
      }

      if (dialogFragment.showsDialog) {
        View view = dialogFragment.requireView();
        // A view that already has a parent sits inside a container, so it cannot also become
        // dialog content.
        if (view.getParent() != null) {
          throw new IllegalStateException("DialogFragment can not be attached to a container view");
        }

        // Without a dialog host the view is left unattached.
        if (dialogFragment.dialogHost != null) {
          if (DialogHost.isLoggingEnabled(3)) {
            new StringBuilder().append("DialogFragment ").append(this)
                .append(" setting the content view on ").append(dialogFragment.dialogHost);
          }
          dialogFragment.dialogHost.setContentView(view);
        }
      }
    }
}

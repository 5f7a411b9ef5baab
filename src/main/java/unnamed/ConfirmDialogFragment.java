/*
 * Builds an alert dialog with a custom inflated view and a title, a positive button handled by a
 * ConfirmClickListener tied to this fragment, and a negative button with no listener that only
 * dismisses.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

public final class ConfirmDialogFragment extends InjectedFragment2
{
	@Override public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
		ConfirmClickListener listener = new ConfirmClickListener(this, 4);
		LayoutInflater factory = requireActivity().getLayoutInflater();
		androidx.appcompat.app.AlertDialog.Builder builder = StyleNames.createDialogBuilder(requireContext());
		// The view is inflated with no parent because the dialog attaches it.
		builder.setView(factory.inflate(2131558551, null));
		builder.setTitle(2131952304);
		builder.setPositiveButton(2131951672, listener);
		builder.setNegativeButton(2131951665, null);
		return builder.create();
	}
}

/*
 * A DialogFragment base that lazily creates one ComponentManager2 and hands out its component. The
 * fragment's context and layout inflater are replaced with wrappers from that manager. Both
 * onAttach overloads create the wrapper context before inject, which requests the component once.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * See {@link InjectedFragment2}.
 */
class InjectedDialogFragmentBase2 extends DialogFragment implements GeneratedComponentOwner
{
	/* Context wrapper created by the component manager for this fragment. */
	private ContextWrapper componentContext;
	/**
	 * Volatile together with the double-checked lock on componentLock, so concurrent
	 * generatedComponent calls create only one manager.
	 */
	private volatile ComponentManager2 componentManager;
	private final Object componentLock = new Object();
	/**
	 * Set once in ensureContext; when true, getContext returns the wrapper even after
	 * super.getContext() becomes null.
	 */
	private boolean contextCheckEnabled;
	/**
	 * Keeps injection to a single run even though both onAttach overloads call inject.
	 */
	private boolean injected = false;

	public InjectedDialogFragmentBase2()
	{
	}

	// GeneratedComponentOwner implementation

	@Override
	public final Object generatedComponent()
	{
		if (componentManager == null)
		{
			synchronized (componentLock)
			{
				if (componentManager == null)
				{
					componentManager = new ComponentManager2(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	private void ensureContext()
	{
		if (componentContext == null)
		{
			componentContext = ComponentManager2.createContextWrapper(super.getContext(), this);
			contextCheckEnabled = ContextUtil.isContextFixEnabled(super.getContext());
		}
	}

	@Override
	public final Context getContext()
	{
		if (super.getContext() == null && !contextCheckEnabled)
		{
			return null;
		}
		ensureContext();
		return componentContext;
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
	{
		// Clone the inflater so that views inflated here use the component's context.
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		return layoutInflater.cloneInContext(ComponentManager2.wrapInflaterContext(layoutInflater, this));
	}

	@Override
	public final void onAttach(Context context)
	{
		super.onAttach(context);
		ensureContext();
		inject();
	}

	@Override
	public final void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// Passes on the first attach, when there is no wrapper yet, and on a re-attach to the same
		// activity; a different activity fails checkState.
		Preconditions2.checkState(
				componentContext == null || ComponentManager2.findActivity(componentContext) == activity,
				"onAttach called multiple times with different Context! Sting Fragments should not be retained.");
		ensureContext();
		inject();
	}

	/**
	 * Runs the injection step once; this must be a {@link TimePickerFragment}.
	 */
	protected final void inject()
	{
		if (!injected)
		{
			injected = true;
			// Requests the component here, which creates the manager on first use.
			generatedComponent();
			TimePickerFragment timePickerFragment = (TimePickerFragment) this;
		}
	}
}

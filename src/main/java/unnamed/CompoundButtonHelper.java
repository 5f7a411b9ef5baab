/*
 * Wraps one object of four possible kinds in a single field, and each operation casts it to the
 * kind it needs, so calling a method meant for another kind throws ClassCastException. The two
 * attribute loaders read the styled attributes of a CompoundButton or a CheckedTextView, apply the
 * drawable, then the tint list, then the tint mode, and recycle the attribute array. postUpdate
 * and getConnection share suppressNextToggle.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;

public final class CompoundButtonHelper
{
	// Holds a CompoundButton, a CheckedTextView, a Runnable or an AmbientSample, depending on the constructor.
	public final Object view;
	/**
	 * postUpdate resets it to false, and getConnection flips it on every call.
	 */
	public boolean suppressNextToggle;

	public CompoundButtonHelper(DeviceSetupFragment2 fragment)
	{
		view = new SwitchRunnable(fragment, 20);
	}

	public CompoundButtonHelper(CheckedTextView checkedTextView)
	{
		view = checkedTextView;
	}

	public CompoundButtonHelper(CompoundButton compoundButton)
	{
		view = compoundButton;
	}

	public CompoundButtonHelper(AmbientSample sample)
	{
		view = sample;
	}

	public CharSequence getText()
	{
		// Valid only when built from an AmbientSample; any other kind throws ClassCastException.
		return ((AmbientSample) view).ssid;
	}
	public void postUpdate()
	{
		suppressNextToggle = false;
		// The flag is cleared before posting; the cast fails unless the wrapped object is a
		// Runnable.
		Scheduler.post((Runnable) view);
	}

	public void loadFromAttributes(AttributeSet attributeSet, int i)
	{
		CompoundButton compoundButton = (CompoundButton) view;
		TintTypedArray x = TintTypedArray.obtainStyledAttributes(compoundButton.getContext(), attributeSet, R.styleable.CompoundButton, i, 0);
		{
			View v = (View) view;
			// Saved before the try block, so this data is kept even if loading a drawable later
			// throws.
			ViewCompat.saveAttributeDataForStyleable(v, v.getContext(), R.styleable.CompoundButton, attributeSet, x.getWrappedTypeArray(), i, 0);
		}
		try
		{
			int id;
			Drawable buttonDrawable;
			boolean buttonDrawableLoaded = false;
			// Indices follow the R.styleable.CompoundButton order. Index 1 is tried first, and a
			// resource that cannot be found falls through to index 0 instead of failing.
			if (x.hasValue(1) && (id = x.getResourceId(1, 0)) != 0)
			{
				// A Resources.NotFoundException from getDrawable is swallowed so index 0 still
				// gets a chance, and buttonDrawableLoaded stays false.
				try
				{
					compoundButton = (CompoundButton) view;
					buttonDrawable = AppCompatResources.getDrawable(compoundButton.getContext(), id);
					compoundButton.setButtonDrawable(buttonDrawable);
					buttonDrawableLoaded = true;
				}
				catch (Resources.NotFoundException e)
				{
					// fall back to the second attribute below
				}
			}
			// Reached when index 1 is absent, zero or failed to load; a NotFoundException here is
			// not caught and propagates once the finally block has recycled the array.
			if (!buttonDrawableLoaded && x.hasValue(0) && (id = x.getResourceId(0, 0)) != 0)
			{
				compoundButton = (CompoundButton) view;
				buttonDrawable = AppCompatResources.getDrawable(compoundButton.getContext(), id);
				compoundButton.setButtonDrawable(buttonDrawable);
			}
			if (x.hasValue(2))
			{
				compoundButton = (CompoundButton) view;
				ColorStateList cStateList = x.getColorStateList(2);
				compoundButton.setButtonTintList(cStateList);
			}
			if (x.hasValue(3))
			{
				compoundButton = (CompoundButton) view;
				// hasValue keeps the -1 default from being used, and parseTintMode maps an
				// unrecognised value to the null default given here.
				PorterDuff.Mode dTM = DrawableUtils.parseTintMode(x.getInt(3, -1), null);
				compoundButton.setButtonTintMode(dTM);
			}
		}
		finally
		{
			// Runs even when an exception is thrown, so the array is always recycled; x must not
			// be read afterwards.
			x.recycle();
		}
	}
	/**
	 * Each call flips suppressNextToggle: from false it sets the flag and reads the button
	 * drawable, from true it only clears the flag, so three calls after a reset leave it true,
	 * false, true.
	 */
	public void getConnection()
	{
		if (suppressNextToggle)
		{
			suppressNextToggle = false;
		}
		else
		{
			suppressNextToggle = true;
			((CompoundButton) view).getButtonDrawable();
		}
	}
	public void refreshCheckMarkDrawable()
	{
		((CheckedTextView) view).getCheckMarkDrawable();
	}
	public void loadCheckMarkFromAttributes(AttributeSet attributeSet)
	{
		CheckedTextView checkedTextView = (CheckedTextView) view;
		// Same order and fallback as loadFromAttributes, but with the CheckedTextView styleable
		// and a fixed default style attribute instead of one the caller supplies.
		TintTypedArray x = TintTypedArray.obtainStyledAttributes(((CheckedTextView) view).getContext(), attributeSet, R.styleable.CheckedTextView, 2130968830, 0);
		{
			View v = (View) view;
			ViewCompat.saveAttributeDataForStyleable(v, v.getContext(), R.styleable.CheckedTextView, attributeSet, x.getWrappedTypeArray(), 2130968830, 0);
		}
		try
		{
			int id;
			Drawable drawable;
			boolean checkMarkLoaded = false;
			if (x.hasValue(1) && (id = x.getResourceId(1, 0)) != 0)
			{
				try
				{
					checkedTextView = (CheckedTextView) view;
					drawable = AppCompatResources.getDrawable(checkedTextView.getContext(), id);
					checkedTextView.setCheckMarkDrawable(drawable);
					checkMarkLoaded = true;
				}
				catch (Resources.NotFoundException e)
				{
					// fall back to the second attribute below
				}
			}
			if (!checkMarkLoaded && x.hasValue(0) && (id = x.getResourceId(0, 0)) != 0)
			{
				checkedTextView = (CheckedTextView) view;
				drawable = AppCompatResources.getDrawable(checkedTextView.getContext(), id);
				checkedTextView.setCheckMarkDrawable(drawable);
			}
			if (x.hasValue(2))
			{
				checkedTextView = (CheckedTextView) view;
				ColorStateList list = x.getColorStateList(2);
				checkedTextView.setCheckMarkTintList(list);
			}
			if (x.hasValue(3))
			{
				checkedTextView = (CheckedTextView) view;
				PorterDuff.Mode a = DrawableUtils.parseTintMode(x.getInt(3, -1), null);
				checkedTextView.setCheckMarkTintMode(a);
			}
		}
		finally
		{
			x.recycle();
		}
	}
}

/*
 * Runs one of seven click behaviours, chosen by the integer action fixed at construction. Each
 * constructor stores two collaborators in the untyped fields first and second, and onClick casts
 * them back according to action. An action paired with the wrong constructor therefore fails with
 * a ClassCastException only when the view is clicked. Actions 0 and 1 start a help intent, 2
 * passes a screenshot and help context to the picker activity's presenter, and 3 shows a
 * confirmation dialog for a Bluetooth target. Actions 4 and 5 report a weekday selection, 6
 * toggles a list item, and any other value forwards the click and logs it.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.DialogFragment;

import com.google.common.base.Strings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.google.android.apps.wifisetup.app.feedback.HelpDeviceCategoryPickerActivity;
import com.google.android.apps.wifisetup.app.setup.bluetooth.BluetoothManagementActivity;

import java.util.Locale;

/** Click listener shared by several screens; {@code action} selects what a click does. */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick, and so also decides which runtime types first and second must
     * have.
     */
    private final int action;
    /**
     * Its runtime type depends on the constructor used: an activity, adapter, view holder,
     * category tuple or wrapped click listener.
     */
    public final Object first;
    /**
     * Paired with first. For actions 0 and 1 it is the string passed as the second argument to
     * IntentUtil.createIntent.
     */
    public final Object second;

    @Override
    public final void onClick(View view) {
        // There is no range check. Any action outside 0 to 6 takes the default branch, which
        // expects the fields set by the ClickLogger constructor.
        switch (this.action) {
            case 0: {
                Object activity = this.first;
                String fallbackUrl = (String) this.second;
                // first must be both a HelpRequest and an Activity, because the intent built from
                // it is started from that same activity.
                Intent helpIntent = IntentUtil.createIntent((HelpRequest) activity, fallbackUrl);
                ((Activity) activity).startActivity(helpIntent);
                return;
            }
            // Runs exactly the same steps as action 0.
            case 1: {
                Object activity = this.first;
                String fallbackUrl = (String) this.second;
                Intent helpIntent = IntentUtil.createIntent((HelpRequest) activity, fallbackUrl);
                ((Activity) activity).startActivity(helpIntent);
                return;
            }
            case 2: {
                // The category constructor stores the activity in second and the tuple in first,
                // the reverse of its parameter order.
                HelpDeviceCategoryPickerActivity activity = (HelpDeviceCategoryPickerActivity) this.second;
                ShareHandler presenter = activity.presenter;
                Intent intent = activity.feedbackIntent;
                Bitmap bitmap = activity.screenshot;
                String helpContext = activity.helpContext;
                Tuple category = (Tuple) this.first;
                String suffix = (String) category.third;
                // Joins the help context and the category suffix with an underscore. Context "abc"
                // with suffix "x" gives "abc_x", and an empty suffix gives "abc_" because both
                // branches add the underscore. A null third element throws NullPointerException at
                // length().
                String fullContext = helpContext.concat(suffix.length() != 0 ? "_".concat(suffix) : new String("_"));
                int theme = activity.helpTheme;
                // The tuple's third element is passed again, followed by its second element, as
                // the last two share arguments.
                String str4 = (String) category.third;
                String str5 = (String) category.second;
                presenter.shareWithBitmap(activity, intent, bitmap, fullContext, theme, str4, str5);
                return;
            }
            case 3: {
                // With the adapter constructor, first holds the adapter and second holds the
                // Bluetooth target.
                PairedDeviceListListener listener = ((EventListAdapter) this.first).listener;
                Object target = this.second;
                // The target travels in the dialog's result bundle under "bundle-extra", so
                // whoever handles the answer can tell which target it concerns. The target must
                // therefore be Parcelable.
                Bundle bundle = new Bundle(1);
                bundle.putParcelable("bundle-extra", (Parcelable) target);
                // The adapter's listener must actually be the BluetoothManagementActivity; any
                // other listener type throws ClassCastException here.
                BluetoothManagementActivity activity = (BluetoothManagementActivity) listener;
                // Read once up front because it is upper-cased in the default locale and inserted
                // into the body text below.
                String unpairLabel = activity.getString(2131952619);
                BluetoothTarget bluetoothTarget = (BluetoothTarget) target;
                // If the target advertises the A2DP sink UUID, the body names the device, with a
                // null name shown as empty. Otherwise the body combines one of two strings with
                // the upper-cased label. That string is picked by NightModeSettings.matchesAny on
                // "en-US,en-GB" and the current locale tag.
                String message = bluetoothTarget.serviceUuids.contains(BluetoothAudioProfile.A2DP_SINK.uuid)
                        ? activity.getString(2131952620, Strings.nullToEmpty(bluetoothTarget.name))
                        : activity.getString(2131952612,
                                activity.getString(!NightModeSettings.matchesAny("en-US,en-GB", LogConstants.getLocaleTag()) ? 2131952492 : 2131952245),
                                unpairLabel.toUpperCase(Locale.getDefault()));
                // DialogBuilder's setters are named after other roles; what each one fills: tag =
                // action, setDefaultButton = analytics context 2, layoutRes = event type,
                // message = title, secondaryMessage = body, itemsRes/iconRes = positive/negative
                // button text, viewRes/messageRes/positiveButtonRes = positive/negative/cancel tap
                // id, actionRes/neutralButtonRes/negativeButtonRes = their analytics values.
                DialogBuilder builder = CommunicationModeNames.newDialogBuilder();
                builder.setTag("confirmation-action");
                builder.setDefaultButton();
                builder.setLayoutRes(545);
                // nullToEmpty keeps an unnamed device from being formatted as the literal text
                // "null".
                builder.setMessage(activity.getString(2131952614, Strings.nullToEmpty(bluetoothTarget.name)));
                builder.setSecondaryMessage(message);
                builder.setItemsRes(2131952613);
                builder.setViewRes(1);
                builder.setActionRes(1);
                builder.setIconRes(2131951665);
                builder.setMessageRes(2);
                builder.setNeutralButtonRes(2);
                builder.setPositiveButtonRes(2);
                builder.setNegativeButtonRes(2);
                builder.setCancelable(true);
                builder.setResultBundle(bundle);
                // The answer goes to the activity (its onActionResult), as the activity expects.
                builder.setDefaultTaskFlag();
                DialogFragment dialog = ActionDialogFragment.newInstance(builder.build());
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                // An existing fragment with the same tag is removed in the same transaction, so
                // tapping again replaces the old dialog instead of stacking a second one.
                Fragment existing = activity.getSupportFragmentManager().findFragmentByTag("confirmation-dialog-tag");
                if (existing != null) {
                    transaction.remove(existing);
                }
                // DialogFragment.show(transaction, tag) adds the dialog and commits the
                // transaction, so the removal and the add are applied together.
                dialog.show(transaction, "confirmation-dialog-tag");
                return;
            }
            case 4: {
                WeekdayViewHolder weekdayViewHolder = (WeekdayViewHolder) this.first;
                WeekdaySelectionListener weekdaySelectionListener = (WeekdaySelectionListener) this.second;
                // Both weekday actions read the index from the holder's prevButton tag under the
                // same key. They differ only in the second argument: 0 for action 4 and 1 for
                // action 5.
                Object tag = weekdayViewHolder.prevButton.getTag(2131952467);
                // Calling getClass() makes an unset tag fail with NullPointerException here,
                // before the Integer cast.
                tag.getClass();
                weekdaySelectionListener.onSelectionChanged((Integer) tag, 0);
                return;
            }
            case 5: {
                WeekdayViewHolder weekdayViewHolder = (WeekdayViewHolder) this.first;
                WeekdaySelectionListener weekdaySelectionListener = (WeekdaySelectionListener) this.second;
                Object tag = weekdayViewHolder.prevButton.getTag(2131952467);
                tag.getClass();
                weekdaySelectionListener.onSelectionChanged((Integer) tag, 1);
                return;
            }
            case 6: {
                // The toggle constructor stores the adapter in second and the view holder in
                // first.
                ToggleListAdapter toggleListAdapter = (ToggleListAdapter) this.second;
                ToggleViewHolder toggleViewHolder = (ToggleViewHolder) this.first;
                // The clicked view's own tag must hold the item's position, which is used as the
                // index into the adapter's items.
                Object tag = view.getTag();
                tag.getClass();
                int index = (Integer) tag;
                ToggleItem toggleItem = (ToggleItem) toggleListAdapter.items.get(index);
                toggleItem.onClicked();
                // When isLocked() is true, the checked state is left unchanged and the method
                // returns after refreshing the row.
                if (toggleItem.isLocked()) {
                    toggleListAdapter.notifyItemUpdated(toggleItem);
                    return;
                }
                if (!toggleItem.isChecked()) {
                    View container = toggleViewHolder.container;
                }
                // With dataChanged set, an already checked item stays checked and an unchecked one
                // becomes checked. With dataChanged clear, the state always flips. For example,
                // dataChanged true and checked true leaves it checked; dataChanged false and
                // checked true unchecks it.
                if (!toggleListAdapter.dataChanged || !toggleItem.isChecked()) {
                    toggleItem.setChecked(!toggleItem.isChecked());
                }
                boolean checked = toggleItem.isChecked();
                // The views are redrawn from the state after the flip.
                toggleListAdapter.updateViews(checked, toggleViewHolder.flipComponent, toggleViewHolder.titleView, toggleViewHolder.subtitleView);
                toggleItem.isChecked();
                toggleListAdapter.notifyItemUpdated(toggleItem);
                // With dataChanged set, a checked item causes selectOnly to be called with its
                // position. With dataChanged clear, items toggle independently of each other.
                if (toggleItem.isChecked() && toggleListAdapter.dataChanged) {
                    toggleListAdapter.selectOnly(index);
                }
                return;
            }
            // For every other action, the wrapped listener handles the click first, then the click
            // is logged with value 1.
            default:
                ((View.OnClickListener) this.first).onClick(view);
                ((ClickLogger) this.second).logClick(1);
                return;
        }
    }

    /**
     * Used for actions 0 and 1. second is always the same fixed string, so the help intent always
     * gets that argument.
     */
    public ClickActionListener(Activity activity, int action) {
        this.action = action;
        this.first = activity;
        this.second = "dummy string";
    }

    /**
     * Used for action 3. The adapter's listener must be a BluetoothManagementActivity, and the
     * target must be a Parcelable BluetoothTarget.
     */
    public ClickActionListener(EventListAdapter eventListAdapter, BluetoothTarget bluetoothTarget, int action) {
        this.action = action;
        this.first = eventListAdapter;
        this.second = bluetoothTarget;
    }

    /**
     * Used for actions 4 and 5.
     */
    public ClickActionListener(WeekdayViewHolder weekdayViewHolder, WeekdaySelectionListener weekdaySelectionListener, int action) {
        this.action = action;
        this.first = weekdayViewHolder;
        this.second = weekdaySelectionListener;
    }

    /**
     * Used for action 6.
     */
    public ClickActionListener(ToggleListAdapter toggleListAdapter, ToggleViewHolder toggleViewHolder, int action) {
        this.action = action;
        this.second = toggleListAdapter;
        this.first = toggleViewHolder;
    }

    /**
     * Used for action 2. The tuple must hold Strings in its second and third elements.
     */
    public ClickActionListener(HelpDeviceCategoryPickerActivity activity, Tuple category, int action, byte[] marker, byte[] marker2) {
        this.action = action;
        this.second = activity;
        this.first = category;
    }

    /**
     * Used for any action outside 0 to 6. The listener goes into first and the logger into second.
     */
    public ClickActionListener(ClickLogger logger, View.OnClickListener onClickListener, int action) {
        this.action = action;
        this.second = logger;
        this.first = onClickListener;
    }
}

/*
 * Routes a toggle event to one of three fragments, chosen by the kind given at construction. Kind
 * 0 stores the picked country code on the country picker. Kind 1 switches the device picker's
 * current device or refreshes it. Any other value tells the language fragment. Every constructor
 * accepts any kind, so onItemToggled casts target by kind, and a kind that does not match the
 * fragment passed in fails with ClassCastException.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class EventHandler
    implements ToggleListener2
{

    private final int kind;
    public final Fragment target;

    @Override
    public final void onItemToggled(ToggleItem toggleitem)
    {
        switch(kind)
        {
        case 0:
            {
                Fragment fragment = target;
                // Kind 0 expects a SelectableItem. Its code is written into the fragment before
                // onCountrySelected is called.
                String code = ((SelectableItem)toggleitem).item.code;
                CountryPickerFragment countrypickerfragment = (CountryPickerFragment)fragment;
                countrypickerfragment.countryCode = code;
                countrypickerfragment.onCountrySelected();
                return;
            }

        case 1:
            {
                Fragment fragment = target;
                if(toggleitem instanceof DeviceRowItem)
                {
                    DisplayConfig device = ((DeviceRowItem)toggleitem).device;
                    BootstrapDevicePickerFragment picker = (BootstrapDevicePickerFragment)fragment;
                    // Picking the device that is already current does nothing. Otherwise the
                    // indication request is turned off for the old device, the device is switched,
                    // the indication is turned on for the new one, and then busy is cleared.
                    if(!device.equals(picker.viewModel.currentDevice))
                    {
                        picker.sendIndicationRequest(false);
                        picker.viewModel.setCurrentDevice(device);
                        picker.sendIndicationRequest(true);
                        picker.setBusy(false);
                        return;
                    }
                } else
                if(toggleitem.isPressable())
                {
                    BootstrapDevicePickerFragment picker = (BootstrapDevicePickerFragment)fragment;
                    picker.viewModel.refresh();
                    picker.logChipAction(2);
                }
                return;
            }

        default:
            ((AssistantLanguageFragment)target).onOptionToggled();
            return;
        }
    }

    public EventHandler(BootstrapDevicePickerFragment bootstrapdevicepickerfragment, int i)
    {
        kind = i;
        target = bootstrapdevicepickerfragment;
    }

    public EventHandler(CountryPickerFragment countrypickerfragment, int i)
    {
        kind = i;
        target = countrypickerfragment;
    }

    public EventHandler(AssistantLanguageFragment assistantlanguagefragment, int i)
    {
        kind = i;
        target = assistantlanguagefragment;
    }
}

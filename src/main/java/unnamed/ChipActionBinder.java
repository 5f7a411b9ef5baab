/*
 * Binds a chip in one of two modes chosen by the kind given at construction. Kind 0 sets the
 * chip's icon from a drawable resource or, failing that, starts loading it from a URL through the
 * RequestDispatcher payload. Any other kind builds a SetupEvent with code 598 from the chip's
 * fields and logs it to the ScriptEnvironment payload. bind casts payload to RequestDispatcher for
 * kind 0 and to ScriptEnvironment otherwise, so the kind must agree with the constructor's payload
 * type or a ClassCastException results.
 */
package unnamed;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipActionBinder implements ChipBinder {
    private final int kind;
    private final Object payload;

    public ChipActionBinder(ScriptEnvironment chipLogger, int kind, byte[] marker) {
        this.kind = kind;
        this.payload = chipLogger;
    }

    public ChipActionBinder(RequestDispatcher iconLoader, int kind) {
        this.kind = kind;
        this.payload = iconLoader;
    }

    @Override // unnamed.ChipBinder
    public final void bind(Chip chip, ChipData chipData, int order) {
        switch(this.kind) {
        case 0:
            // The icon is cleared first so a reused chip does not keep an earlier icon when
            // neither a drawable nor a URL is given, or while the URL load is pending.
            chip.setChipIcon(null);
            // A non-zero drawable resource id wins over iconUrl; 0 means no resource, and only
            // then is the URL used.
            if (chipData.drawable != 0) {
            	ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
            	if (chipDrawable != null) {
            		chipDrawable.setChipIcon(AppCompatResources.getDrawable(chip.getContext(), chipData.drawable));
            	}
            } else if (chipData.iconUrl != null) {
            	((RequestDispatcher) this.payload).loadIcon(chipData.iconUrl, new AnimationEndCallback(chip));
            }
            break;
        default:
            ChipLogBuilder builder = new ChipLogBuilder();
            builder.event = new SetupEvent(598);
            builder.setSection(chipData.chipSection);
            builder.setPage(chipData.chipPage);
            // A negative order means no position, so nothing is recorded; otherwise presence bit 8
            // is set alongside the position.
            if (order >= 0) {
                ProtoBuilder protoBuilder = ((SetupEvent)builder.event).chipActionEventBuilder();
                protoBuilder.copyOnWrite();
                ChipActionEvent chipActionEvent = (ChipActionEvent) protoBuilder.instance;
                ChipActionEvent defaultActionEvent = ChipActionEvent.DEFAULT_INSTANCE;
                chipActionEvent.presentFields |= 8;
                chipActionEvent.position = order;
            }
            int chipType = chipData.chipType;
            ProtoBuilder clickBuilder = ((SetupEvent)builder.event).chipClickEventBuilder();
            clickBuilder.copyOnWrite();
            ChipClickEvent chipClickEvent = (ChipClickEvent) clickBuilder.instance;
            ChipClickEvent defaultClickEvent = ChipClickEvent.DEFAULT_INSTANCE;
            // Codes in ChipData are 1-based, so the event gets them minus one: a chipType of 2 is
            // logged as 1. Presence bit 1 marks the field set.
            chipClickEvent.chipType = chipType - 1;
            chipClickEvent.presentFields |= 1;
            int smartDeviceType = chipData.smartDeviceType;
            // A smartDeviceType of 0 means absent, so the home event is only filled for codes 1
            // and up, again stored minus one.
            if (smartDeviceType != 0) {
                ProtoBuilder protoBuilder = ((SetupEvent)builder.event).homeChipActionEventBuilder();
                protoBuilder.copyOnWrite();
                HomeChipActionEvent homeChipActionEvent = (HomeChipActionEvent) protoBuilder.instance;
                HomeChipActionEvent defaultHomeEvent = HomeChipActionEvent.DEFAULT_INSTANCE;
                homeChipActionEvent.smartDeviceType = smartDeviceType - 1;
                homeChipActionEvent.presentFields |= 1;
            }
            String str = chipData.chipContent.contentId;
            // chipContent is never null because ChipData's constructor rejects it, but its
            // contentId may be. Bit 2 is set on the same click event that holds the chip type.
            if (str != null) {
                ProtoBuilder protoBuilder = ((SetupEvent)builder.event).chipClickEventBuilder();
                protoBuilder.copyOnWrite();
                ChipClickEvent clickEvent = (ChipClickEvent) protoBuilder.instance;
                clickEvent.presentFields |= 2;
                clickEvent.contentId = str;
            }
            // Logging happens only after every optional field has been filled, so the event is
            // sent complete.
            builder.logTo((ScriptEnvironment) this.payload);
            break;
        }
    }
}

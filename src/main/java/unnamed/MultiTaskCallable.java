package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.measurement.internal.AppMetadata;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * One Callable for several task kinds; call() casts source and argument by kind, so the
 * constructor used must match the kind.
 */
public final class MultiTaskCallable implements Callable {
    final Object argument;
    private final int kind;
    final Object source;

    public MultiTaskCallable(cwe measurementService, AppMetadata appMetadata, int i) {
        this.kind = i;
        // Roles are swapped here: the service goes into argument and the metadata into source, as
        // the default branch expects.
        this.argument = measurementService;
        this.source = appMetadata;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String str = null;
        switch (this.kind) {
            case 0:
                AttachmentReader attachmentReader = (AttachmentReader) this.source;
                Object obj = this.argument;
                // Splits on "><", drops null parts, splits each on "::", keeps only two-part
                // results, and reads one file per result.
                Object obj2 = eky.c("><").a().f((CharSequence) obj).stream().filter(ListOrStringPredicate.nonNullStringInstance).map(DoubleColonSplitter.INSTANCE).filter(ListOrStringPredicate.pairListInstance).map(new FileReadFunction(attachmentReader)).collect(elj.a);
                obj2.getClass();
                return (List) obj2;
            case 1:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.source;
                // Flag d selects apz.a with only context and name; otherwise apz.b gets a null
                // third argument.
                return lottieAnimationView.d ? apz.a(lottieAnimationView.getContext(), (String) this.argument) : apz.b(lottieAnimationView.getContext(), (String) this.argument, null);
            case 2:
                ((csx) this.source).a.w();
                // a.w() runs before a.j() is asked for the name.
                return ((csx) this.source).a.j().r((String) this.argument);
            default:
                Object obj3 = this.argument;
                String str2 = ((AppMetadata) this.source).a;
                djb.bq(str2);
                // An app instance id is returned only when both consent checks pass; otherwise the
                // denial is logged and null returned.
                if (((cwe) obj3).i(str2).h() && csf.b(((AppMetadata) this.source).v).h()) {
                    Object obj4 = this.argument;
                    str = ((cwe) obj4).c((AppMetadata) this.source).o();
                } else {
                    ((cwe) this.argument).aC().k.a("Analytics storage consent denied. Returning null app instance id");
                }
                return str;
        }
    }

    public MultiTaskCallable(AttachmentReader attachmentReader, String str, int i) {
        this.kind = i;
        this.source = attachmentReader;
        this.argument = str;
    }

    public MultiTaskCallable(LottieAnimationView lottieAnimationView, String str, int i) {
        this.kind = i;
        this.source = lottieAnimationView;
        this.argument = str;
    }

    public MultiTaskCallable(csx measurementTask, String str, int i) {
        this.kind = i;
        this.source = measurementTask;
        this.argument = str;
    }
}

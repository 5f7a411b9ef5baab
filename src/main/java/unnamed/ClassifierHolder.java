/*
 * Pairs a fixed target with a mutable, untyped classifier slot, and the constructor used decides
 * what both hold. A lifecycle observer is adapted into an event observer whose slot tracks a
 * Lifecycle.State. A Context target gets a lazily built TextClassifierImpl session. A TextView
 * target falls back to its own classifier. Callers must use only the methods matching the
 * constructor, since each method casts target or classifier and a mismatch throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycling;

import com.google.android.gms.common.images.WebImage;

public final class ClassifierHolder {
	public final Object target;
	/**
	 * Holds a Lifecycle.State, a cached session, a TextClassifier override or a Bitmap set by
	 * BitmapLoadCallback, depending on how the holder is used.
	 */
	public Object classifier;
	/** The feedback host's attachments (null when the holder is not over a feedback host). */
	public java.util.List attachments;

	public ClassifierHolder(LifecycleObserver factory,
			Lifecycle.State state) {
		// Adapting the observer lets updateSession call onStateChanged whatever observer interface
		// the factory implements.
		target = Lifecycling.lifecycleEventObserver(factory);
		this.classifier = state;
	}

	public final void dispatchEvent(TextEvent event) {
		TextClassifierImpl session = getSession();
		if (session != null) {
			// Does nothing when getSession yields no session.
			session.removeCallback(event);
		}
	}

	public final void updateSession(
			LifecycleOwner request, Lifecycle.Event source) {
		// The slot holds the merged state only while onStateChanged runs; afterwards it takes the
		// event's target state.
		Lifecycle.State state = source.getTargetState();
		classifier = ClassifierStates.a(
				(Lifecycle.State) this.classifier, state);
		((LifecycleEventObserver) target).onStateChanged(request, source);
		classifier = state;
	}

	public final TextClassifier getTextClassifier() {
		Object current = this.classifier;
		Object result = current;
		// A null slot means no override was stored, so the TextView supplies its own classifier.
		if (current == null) {
			result = ((TextView) target).getTextClassifier();
		}
		return (TextClassifier) result;
	}

	public final TextClassifierImpl getSession() {
		// The first call builds the session from the Context target and caches it in the slot;
		// later calls reuse that instance.
		if (classifier == null) {
			classifier = TextClassifierImpl.S((Context) target);
		}
		return (TextClassifierImpl) classifier;
	}

	public ClassifierHolder(Context qaContext) {
		target = qaContext;
	}

	public ClassifierHolder(TextView QaContext) {
		target = QaContext;
	}

	public ClassifierHolder(AppComponent usage) {
		target = usage;
	}

	private ClassifierHolder(FeedbackHost qaOverlay) {
		target = qaOverlay;
		// The host's attachment list is taken once, at construction.
		attachments = qaOverlay.getAttachments();
	}

	public ClassifierHolder(WebImage webimage) {
		Object obj;
		// A null image leaves the target null instead of throwing.
		if (webimage == null) {
			obj = null;
		}
		else {
			obj = webimage.getUrl();
		}
		target = obj;	
	}

	public static ClassifierHolder create(FeedbackHost qaOverlay) {
		return new ClassifierHolder(qaOverlay);
	}
}

package unnamed;

import android.app.Activity;

import java.util.ArrayList;

// The host activity of the feedback dialog.
public interface FeedbackHost {

    Activity getActivity();

    public abstract String getTitle2();


    public abstract ArrayList getAttachments();


    /**
     * Interface fields are implicitly public static final, so every host shares this logger.
     */
    Logger2 LOGGER = Logger2.forName("bfp");
}

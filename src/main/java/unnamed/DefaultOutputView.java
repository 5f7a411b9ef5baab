package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/** The default-output screen as its flow sees it: the flow's type, its pages and its activity. */
public interface DefaultOutputView {
    SetupFlowType getFlowType();

    ArrayList getPages();

    Activity getActivity();

    String getActivityName();
}

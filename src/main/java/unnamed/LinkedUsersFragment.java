/*
 * Shows one orchestration's linked users as a list built in code. The orchestration is looked up
 * by id from the host activity's controller when the view is created. Each row shows a user's name
 * above their email, and an unknown id gives an empty list.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.apps.wifisetup.app.orchestration.LinkedUsersActivity;

import java.util.Collections;
import java.util.List;

/**
 * The list of the users linked to the orchestration named by the "orchestrationId" argument: one
 * row per user with the name and the email, as the activity's OrchestrationController keeps them.
 */
public final class LinkedUsersFragment extends Fragment {

    public LinkedUsersFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host has to be a LinkedUsersActivity, and arguments must be set because
        // requireArguments throws when they are missing.
        Orchestration orchestration = ((LinkedUsersActivity) requireActivity()).orchestrationController
                .getOrchestration(requireArguments().getString("orchestrationId"));
        // A missing orchestration shows an empty list instead of failing.
        List<LinkedUser> users = orchestration == null ? Collections.emptyList() : orchestration.users;
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Rows reuse the platform's two-line item. attachToRoot is false because
                // RecyclerView attaches each row itself.
                View row = LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false);
                // An anonymous subclass is used because ViewHolder is abstract.
                return new RecyclerView.ViewHolder(row) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Positions index the list captured in onCreateView. getItemCount reports that
                // same list's size, so every position stays in range.
                LinkedUser user = users.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(user.name);
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(user.email);
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        });
        return list;
    }
}

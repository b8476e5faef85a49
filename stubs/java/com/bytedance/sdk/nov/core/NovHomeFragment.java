// Stand-in for the novel SDK (com.bytedance.sdk.nov), which is not served here: the book home, a
// list of the books; a tap opens the reader under the home's reader config.
package com.bytedance.sdk.nov.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams;
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams;
import com.bytedance.sdk.nov.core.reader.NovReaderActivity;

public class NovHomeFragment extends Fragment {
    NovWidgetHomeParams params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(requireContext());
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        for (NovStory story : NovStore.get().all()) {
            TextView item = new TextView(requireContext());
            item.setText(story.getTitle() + " · " + story.getAuthor() + " · " + story.getCategory());
            item.setOnClickListener(v -> NovReaderActivity.open(requireContext(), new NovWidgetReaderParams(story, params.readerConfig)));
            list.addView(item);
        }
        return scroll;
    }
}

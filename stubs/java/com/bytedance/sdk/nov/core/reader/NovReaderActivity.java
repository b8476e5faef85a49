// Stand-in for the novel SDK (com.bytedance.sdk.nov), which is not served here: the reader screen.
// It shows a book chapter by chapter from chapter 1 ("下一章" moves on). At a chapter beyond the
// book's free ones that is not unlocked it asks the config's unlock listener (onUnlockStart, then
// onShowCustomAd in MODE_CUSTOM); a verified result unlocks that chapter. A tap on a locked
// chapter asks again.
package com.bytedance.sdk.nov.core.reader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.nov.api.NovRewardAdResult;
import com.bytedance.sdk.nov.api.iface.INovUnlockListener;
import com.bytedance.sdk.nov.api.model.NovPage;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.api.params.NovReaderConfig;
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams;
import com.bytedance.sdk.nov.core.NovStore;

public class NovReaderActivity extends Activity {
    /** The params of the next screen to open; the config holds listeners, so it is not an extra. */
    private static NovWidgetReaderParams sPending;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private NovWidgetReaderParams params;
    private int chapter = 1;
    private boolean locked;
    private TextView text;

    public static void open(Context context, NovWidgetReaderParams params) {
        sPending = params;
        Intent intent = new Intent(context, NovReaderActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params = sPending;
        sPending = null;
        if (params == null || params.story == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        text = new TextView(this);
        text.setOnClickListener(v -> {
            if (locked) {
                askUnlock();
            }
        });
        root.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        TextView next = new TextView(this);
        next.setText("下一章");
        next.setOnClickListener(v -> {
            if (!locked && chapter < params.story.getChapterTotal()) {
                showChapter(chapter + 1);
            }
        });
        root.addView(next);
        setContentView(root);
        showChapter(1);
    }

    private void showChapter(int c) {
        chapter = c;
        NovStory story = params.story;
        if (NovStore.get().isLocked(story, c)) {
            locked = true;
            text.setText("《" + story.getTitle() + "》第" + c + "章\n本章未解锁，点击解锁");
            askUnlock();
            return;
        }
        locked = false;
        // Every chapter shows the book's desc as its text, whereas the SDK's reader shows the
        // chapter's own content.
        text.setText("《" + story.getTitle() + "》第" + c + "章 / 共" + story.getChapterTotal() + "章\n" + story.getDesc());
    }

    private void askUnlock() {
        NovReaderConfig config = params.readerConfig;
        INovUnlockListener listener = config == null ? null : config.getUnlockListener();
        if (listener == null) {
            return;
        }
        NovStory story = params.story;
        int c = chapter;
        NovPage page = new NovPage(story.getId(), c);
        listener.onUnlockStart(story, page);
        if (config.getRewardAdMode() != NovReaderConfig.NovRewardAdMode.MODE_CUSTOM) {
            return;
        }
        listener.onShowCustomAd(new INovUnlockListener.CustomAdCallback() {
            @Override
            public void onShow(String cpm) {
            }

            @Override
            public void onRewardVerify(NovRewardAdResult result) {
                handler.post(() -> {
                    boolean verified = result != null && result.isVerify();
                    if (verified) {
                        NovStore.get().unlock(story, c);
                        listener.onUnlockEnd(true, null, story, page);
                        if (locked && chapter == c && !isFinishing()) {
                            showChapter(c);
                        }
                    } else {
                        listener.onUnlockEnd(false, INovUnlockListener.UnlockErrorStatus.AD_NOT_VERIFY, story, page);
                        if (locked && chapter == c) {
                            text.setText("《" + story.getTitle() + "》第" + c + "章\n解锁失败，点击重试");
                        }
                    }
                });
            }
        });
    }
}

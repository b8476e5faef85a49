// Stand-in for the novel SDK (com.bytedance.sdk.nov), which is not served here: the answer of a
// service call, on the main thread.
package com.bytedance.sdk.nov.api;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

public interface INovCallback<T> {
    void onSuccess(T data, DJXOthers others);

    void onError(DJXError error);
}

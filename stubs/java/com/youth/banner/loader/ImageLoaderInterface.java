// Replacement for the Banner library (com.youth.banner), which no registry serves.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * Makes the view for one banner page and loads an image (url, file, resource...) into it.
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}

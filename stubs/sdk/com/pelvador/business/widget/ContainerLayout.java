// Stand-in for the Pelvador live/player SDK (not served by any registry): the view the video surface
// goes into; tells the watcher to fit the video again when its size changes.
package com.pelvador.business.widget;

import android.content.Context;
import android.widget.RelativeLayout;

public class ContainerLayout extends RelativeLayout {
    public interface ReFixListener {
        void onReFix();
    }

    private ReFixListener reFixListener;

    public ContainerLayout(Context context) {
        super(context);
    }

    public void setReFix(ReFixListener listener) {
        reFixListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (reFixListener != null) {
            reFixListener.onReFix();
        }
    }
}

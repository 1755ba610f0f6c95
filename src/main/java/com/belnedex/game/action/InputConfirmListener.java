package com.belnedex.game.action;

import com.belnedex.ui.popup.LoadImageTask;
import com.belnedex.ui.popup.LoadingCallback;
import com.belnedex.ui.popup.MapNamePopup;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.StringUtils;

final class InputConfirmListener implements LoadingCallback {
    final MapController screen;
    
    InputConfirmListener(MapController screen) {
        this.screen = screen;
    }
    
    @Override
    public final void onFinish() {
        MapNamePopup popup = screen.loadingDialog;
        // trim() throws if the map name (token) is null; text that is blank after trimming skips the image
        // load.
        String text = screen.mapInfo.nameImage;
        
        if (!StringUtils.isBlank(text.trim())) {
            // The untrimmed text is passed to the loader.
            ContextUtil.postOnMainThread(new LoadImageTask(popup, text));
        }
    }
}

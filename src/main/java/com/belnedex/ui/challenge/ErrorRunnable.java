/*
 * Runs on the main thread after a failed response and opens a ConsumerGuide guide for two
 * statuses: -4247 selects type 12 and -4249 selects type 8. Any other status does nothing here.
 */
package com.belnedex.ui.challenge;

import com.belnedex.net.Response;
import com.belnedex.utils.ConsumerGuide;

final class ErrorRunnable implements Runnable{
	final NetResultCallback callback;
    private final Response response;
	
    ErrorRunnable(NetResultCallback result,Response response) {
    	callback=result;
        this.response = response;
    }
    
    @Override
    public void run() {
    	if(response.getStatus()==-4247){
    		ConsumerGuide.showGuideByType(12, 0);
    	}
    	if(response.getStatus()==-4249){
    		ConsumerGuide.showGuideByType(8, 0);
    	}
    }
}

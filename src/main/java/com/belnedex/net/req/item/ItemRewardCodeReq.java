/*
 * Posts operation 4505 with a feedback id and a reply text, and returns the reply string on
 * success. sendReply builds the JSON with uid, sid, "iid" and "rc", wraps it as form field "j" and
 * submits an HttpPostTask to the shared thread pool. parse reads nothing beyond DefaultResponse.
 * Only when the status is zero or above does it set data to the original response string.
 */
package com.belnedex.net.req.item;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a reply to one feedback.
 * 
 */
public final class ItemRewardCodeReq extends NetRequest
{

    public ItemRewardCodeReq( ResponseCallback callback )
    {
        super( callback );
    }

    @Override
    public final Object parse(String data) throws JSONException
    {
        JSONObject json = new JSONObject( data );
        LogUtil.error( this, data );
        DefaultResponse rsp = new DefaultResponse( json );
        if( rsp.status >= 0 )
        {
            // Callers receive text here, not a parsed object, and a negative status leaves data
            // unset.
            rsp.data = data;
        }
        return rsp;
    }

    /**
     * Operation 4505 sends the reply under "rc" with the feedback id under "iid". The task runs on the
     * shared pool and its reply is handled by parse.
     */
    public final void sendReply( int uid, String sid,
            int feedbackId, String reply )
    {
        JSONObject js = new JSONObject();
        try
        {
            js.put( "t", 4505 );
            js.put( "uid", uid );
            js.put( "sid", sid );
            js.put( "iid", feedbackId );
            js.put( "rc", reply );
        }
        catch( JSONException e )
        {
            // A JSON build failure prints the trace and returns before any task is built, so
            // nothing is sent.
            e.printStackTrace();
            return;
        }
        List< RequestParam > params = new ArrayList< RequestParam >( );
        params.add( new RequestParam( "j", js.toString() ) );
        HttpPostTask httpTask = new HttpPostTask( this,
                GameConfig.getServerUrl(), params, handler );
        ThreadPoolManager.getInstance().execute( httpTask );
    }

}

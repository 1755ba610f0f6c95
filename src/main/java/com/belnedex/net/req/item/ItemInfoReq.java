/*
 * Posts operation 4501 carrying a type, a title and a content, and hands back the raw reply string
 * on success. sendFeedback assembles the JSON with uid and sid, wraps it as form field "j" and
 * runs an HttpPostTask on the shared thread pool. parse builds a DefaultResponse from the reply.
 * Only when the status is zero or above does it set data to the unparsed text.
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
 * 提交反馈接口
 * 
 */
public final class ItemInfoReq extends NetRequest
{

    public ItemInfoReq( ResponseCallback callback )
    {
        super( callback );
    }

    @Override
    public final Object parse(String data) throws JSONException
    {
        JSONObject json = new JSONObject( data );
        LogUtil.error( this, data );
        DefaultResponse rsp = new DefaultResponse( json );
        // On a negative status, data is not set here, so callers should read the status first.
        if( rsp.status >= 0 )
        {
            rsp.data = data;
        }
        return rsp;
    }

    /**
     * Operation 4501 sends title under "ti" and content under "ide". The keys are fixed
     * here, whatever the parameter names suggest.
     */
    public final void sendFeedback( int uid, String sid,
            int type, String title, String content )
    {
        JSONObject js = new JSONObject();
        try
        {
            js.put( "t", 4501 );
            js.put( "uid", uid );
            js.put( "sid", sid );
            js.put( "tp", type );
            js.put( "ti", title );
            js.put( "ide", content );
        }
        catch( JSONException e )
        {
            // A JSON build failure prints the stack trace and returns before any task is created,
            // so no request goes out.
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

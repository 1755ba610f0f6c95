/*
 * Sends operation 4503 with a list of ids and returns the raw reply text on success. sendDelete
 * wraps the given ids in a JSONArray under "iid", adds uid and sid, and posts the JSON as form
 * field "j" on the shared thread pool. parse reads nothing beyond what DefaultResponse takes. When
 * the status is zero or above, it stores the unparsed response string as data.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deletes the feedback whose ids are given.
 * 
 * 
 */
public final class ItemIdListReq extends NetRequest
{

    public ItemIdListReq( ResponseCallback callback )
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
            // data holds the original string, not the parsed JSONObject, so callers get text back
            // and must parse it themselves.
            rsp.data = data;
        }
        return rsp;
    }

    public final void sendDelete( int uid, String sid,
            ArrayList idList )
    {
        JSONObject js = new JSONObject();
        try
        {
            js.put( "t", 4503 );
            js.put( "uid", uid );
            js.put( "sid", sid );
            // The JSONArray keeps the list's element order, and an empty list sends an empty
            // array.
            JSONArray ids = new JSONArray( idList );
            js.put( "iid", ids );
        }
        catch( JSONException e )
        {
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

/*
 * Requests a list with operation 1007 and turns the reply's "gl" array into a list of Notice
 * objects. sendGateList puts the caller's uid and sid in the request, with the two ids under "gt"
 * and "mid". It posts the JSON as form field "j" through the shared thread pool. parse returns the
 * DefaultResponse, with the notice list as its data when the status is zero or above.
 */
package com.belnedex.net.req.gate;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.notice.Notice;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GateListReq extends NetRequest
{
    public GateListReq( ResponseCallback callback )
    {
        super( callback );
    }

    @Override
    public final Object parse(String data) throws JSONException
    {
        LogUtil.error("JuniorPartCheckReq Line:76", data );
        JSONObject json = new JSONObject( data );
        DefaultResponse rsp = new DefaultResponse( json );
        if( rsp.status >= 0 )
        {
            // The list is created before checking for "gl", so a successful reply without that key
            // still yields an empty list, not null.
            List< Notice > notices = new ArrayList< Notice >( );
            if( json.has( "gl" ) )
            {

                JSONArray jArray = json.getJSONArray( "gl" );
                for( int i = 0; i < jArray.length(); i++ )
                {
                    // Every entry must hold "pn", "pl", "bp" and "rid". A missing key throws
                    // JSONException, and no partial list is returned.
                    JSONObject jObj = jArray.getJSONObject( i );
                    Notice notice = new Notice();

                    notice.title = jObj.getString( "pn" );
                    notice.priority = jObj.getInt( "pl" );
                    notice.startTime = jObj.getInt( "bp" );
                    notice.endTime = jObj.getInt( "rid" );

                    notices.add( notice );
                }
            }
            rsp.data = notices;
        }
        return rsp;
    }

    /**
     * The gid parameter is sent under the key "gt". The JSON goes out as the single form field
     * "j".
     */
    public final void sendGateList( int uid, String sid,
            int gid, int mid )
    {
        JSONObject js = new JSONObject();
        try
        {
            js.put( "t", 1007 );
            js.put( "uid", uid );
            js.put( "sid", sid );
            js.put( "gt", gid );
            js.put( "mid", mid );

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

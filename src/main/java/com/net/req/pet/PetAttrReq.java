/*
 * Fetches a set of attribute values with operation 1003 and returns them as a map. sendPetAttr
 * posts only uid and sid, as form field "j", through the shared thread pool. parse builds a
 * DefaultResponse. When the status is zero or above, it copies each of the keys "A" to "F" that
 * appears in the reply into a HashMap under the same name.
 */
package com.net.req.pet;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 妖怪属性请求
 * 
 * 
 */
public final class PetAttrReq extends NetRequest
{

    public PetAttrReq( ResponseCallback callback )
    {
        super( callback );
    }

    @Override
    public final Object parse(String data) throws JSONException
    {
        JSONObject json = new JSONObject( data );
        DefaultResponse rsp = new DefaultResponse( json );
        if( rsp.status >= 0 )
        {
            // Only keys present in the reply are put, so for a missing letter get returns null
            // rather than zero. For example, a reply with A=3 and C=7 yields a map of size 2.
            Map< String, Integer > pal = new HashMap< String, Integer >( );
            if( json.has( "A" ) )
            {
                // getInt also accepts numbers sent as numeric strings. It throws JSONException for
                // a value that cannot be read as an int.
                pal.put( "A", json.getInt( "A" ) );
            }
            if( json.has( "B" ) )
            {
                pal.put( "B", json.getInt( "B" ) );
            }
            if( json.has( "C" ) )
            {
                pal.put( "C", json.getInt( "C" ) );
            }
            if( json.has( "D" ) )
            {
                pal.put( "D", json.getInt( "D" ) );
            }
            if( json.has( "E" ) )
            {
                pal.put( "E", json.getInt( "E" ) );
            }
            if( json.has( "F" ) )
            {
                pal.put( "F", json.getInt( "F" ) );
            }
            rsp.data = pal;
        }
        return rsp;
    }

    public final void sendPetAttr( int uid, String sid )
    {
        JSONObject js = new JSONObject();
        try
        {
            js.put( "t", 1003 );
            js.put( "uid", uid );
            js.put( "sid", sid );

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

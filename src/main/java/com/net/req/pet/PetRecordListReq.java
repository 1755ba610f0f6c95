/*
 * Fetches records with operation 5201 and turns the reply's "rl" array into a list of PetItem
 * objects. sendPetRecordList posts uid and sid as form field "j" on the shared thread pool. parse
 * builds the DefaultResponse. When the status is zero or above, it sets the data to that list,
 * which is empty if "rl" is missing.
 */
package com.net.req.pet;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.model.pet.PetItem;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PetRecordListReq extends NetRequest
{

    public PetRecordListReq( ResponseCallback callback )
    {
        super( callback );
    }

    @Override
    public final Object parse(String data) throws JSONException
    {
        LogUtil.error( this, data );
        JSONObject json = new JSONObject( data );
        DefaultResponse rsp = new DefaultResponse( json );
        if( rsp.status >= 0 )
        {
            List< PetItem > rds = new ArrayList< PetItem >( );
            if( json.has( "rl" ) )
            {
                JSONArray jArray = json.getJSONArray( "rl" );
                for( int i = 0; i < jArray.length(); i++ )
                {
                    // getJSONObject still throws JSONException if an array element is not an
                    // object.
                    JSONObject jObj = jArray.getJSONObject( i );
                    PetItem item = new PetItem();
                    // Unlike the other list parsers shown, every field of an entry is optional
                    // here. A missing "rid", "pid" or "lt" leaves the PetItem default in place,
                    // and "lt" is read as a long.
                    if( jObj.has( "rid" ) )
                        item.id = jObj.getInt( "rid" );
                    if( jObj.has( "pid" ) )
                        item.petId = jObj.getInt( "pid" );
                    if( jObj.has( "lt" ) )
                        item.remainingTime = jObj.getLong( "lt" );
                    rds.add( item );
                }
            }
            rsp.data = rds;
        }
        return rsp;
    }

    public final void sendPetRecordList( int uid, String sid )
    {
        JSONObject js = new JSONObject();
        try
        {
            js.put( "t", 5201 );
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

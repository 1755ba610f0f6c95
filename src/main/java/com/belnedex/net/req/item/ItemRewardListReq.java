/*
 * Requests the records for one feedback id with operation 4504 and gathers them into a Feedback
 * object. sendReplyList posts uid, sid and the id as form field "j" on the shared thread pool.
 * parse returns a DefaultResponse. When the status is zero or above, its data is a new Feedback
 * whose records list is the only part this parse fills from the reply.
 */
package com.belnedex.net.req.item;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.feedback.Feedback;
import com.belnedex.game.feedback.FeedbackRecord;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the reply records for one feedback and returns them as a Feedback.
 */
public final class ItemRewardListReq extends NetRequest
{

    public ItemRewardListReq( ResponseCallback callback )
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
            Feedback feed = new Feedback();
            // Without "rp", the Feedback is still returned, with no records added here.
            if( json.has( "rp" ) )
            {
                JSONArray rp = json.getJSONArray( "rp" );
                for( int i = 0; i < rp.length(); i++ )
                {
                    FeedbackRecord record = new FeedbackRecord();
                    // Each record needs "r", "rt" and "rc", and "rt" is read as a long. Any
                    // missing key throws JSONException and drops the whole result.
                    JSONObject item = rp.getJSONObject( i );
                    record.type = item.getInt( "r" );
                    record.time = item.getLong( "rt" );
                    record.message = item.getString( "rc" );
                    feed.records.add( record );
                }
            }
            rsp.data = feed;
        }
        return rsp;
    }

    /**
     * Operation 4504 sends a single feedback id under "iid".
     */
    public final void sendReplyList( int uid, String sid,
            int feedbackId )
    {
        JSONObject js = new JSONObject();
        try
        {
            js.put( "t", 4504 );
            js.put( "uid", uid );
            js.put( "sid", sid );
            js.put( "iid", feedbackId );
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

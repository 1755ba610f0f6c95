/*
 * Fetches feedback entries with operation 4502 and parses the reply's "il" array. sendFeedbackList
 * sends only uid and sid, as form field "j", through the shared thread pool. parse wraps the reply
 * in a DefaultResponse. When the status is zero or above, it sets the data to an ItemList, which
 * is empty if "il" is absent.
 */
package com.belnedex.net.req.item;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.feedback.Feedback;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the player's feedback. parse returns a ItemList whose entries are Feedback objects.
 */
public final class ItemListReq extends NetRequest
{

    public ItemListReq( ResponseCallback callback )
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
            ItemList feed = new ItemList();
            if( json.has( "il" ) )
            {
                JSONArray fs = json.getJSONArray( "il" );
                for( int i = 0; i < fs.length(); i++ )
                {
                    Feedback f = new Feedback();
                    // Each entry must have "iid", "tp", "ti" and "st". Any missing key throws
                    // JSONException and aborts the parse.
                    JSONObject tmp = fs.getJSONObject( i );
                    f.id = tmp.getInt( "iid" );
                    f.type = tmp.getInt( "tp" );
                    f.content = tmp.getString( "ti" );
                    f.state = tmp.getInt( "st" );
                    // For example, an entry with "tp" 5 skips "ct" and keeps f.status at its
                    // default. An entry with "tp" 4 must contain "ct", or getInt throws.
                    if( f.type <= 4 )
                    {
                        // 仅类型不大于 4 时读取 ct
                        f.status = tmp.getInt( "ct" );
                    }
                    feed.items.add( f );
                }
            }
            rsp.data = feed;
        }
        return rsp;
    }

    public final void sendFeedbackList( int uid, String sid )
    {
        JSONObject js = new JSONObject();
        try
        {
            js.put( "t", 4502 );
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

/*
 * Asks the server to start a battle and turns its JSON reply into a BubbleData. sendBattleStart
 * builds a request with operation code 5400, the user and session values cached in GameState, and
 * the two ids it is given. It posts that JSON as the single form field "j" through the shared
 * thread pool. parse always returns a DefaultResponse. Only when its status is zero or above does
 * the response carry a BubbleData, filled from whichever reply keys are present.
 */
package com.belnedex.net.req.battle;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.ui.bubble.BubbleData;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开始战斗请求
 * 
 * 
 */
public final class BattleStartReq extends NetRequest
{

    /**
     * 构造开始战斗请求实例
     * 
     * @param callback
     *            结果回调接口
     */
    public BattleStartReq( ResponseCallback callback )
    {
        super( callback );
    }

    @Override
    public final Object parse(String data) throws JSONException
    {
        LogUtil.error( this, data );
        // A reply that is not a JSON object makes this constructor throw JSONException, and parse
        // passes that exception on to its caller.
        JSONObject json = new JSONObject( data );
        DefaultResponse rsp = new DefaultResponse( json );
        BubbleData bd = new BubbleData();
        // A negative status leaves rsp.data unset here, so callers must check status before
        // casting data.
        if( rsp.status >= 0 )
        {
            // Each top-level key is optional: a missing one leaves the matching BubbleData field
            // at its default value.
            if( json.has( "bs" ) )
            {
                bd.battleState = json.getInt( "bs" );
            }
            if( json.has( "o" ) )
            {
                bd.dayFlag = json.getInt( "o" );
            }
            if( json.has( "re" ) )
            {
                bd.exp = json.getInt( "re" );
            }
            if( json.has( "lf" ) )
            {
                bd.gas = json.getInt( "lf" );
            }
            if( json.has( "ca" ) )
            {
                bd.coin = json.getInt( "ca" );
            }
            if( json.has( "cr" ) )
            {
                bd.reward = json.getInt( "cr" );
            }
            if( json.has( "x" ) )
            {
                bd.x = json.getInt( "x" );
            }
            if( json.has( "y" ) )
            {
                bd.y = json.getInt( "y" );
            }
            if( json.has( "il" ) )
            {
                JSONArray its = json.getJSONArray( "il" );
                for( int i = 0; i < its.length(); i++ )
                {
                    // Every item entry must hold "pid", "ia" and "is". getInt throws JSONException
                    // if one is missing, and that aborts the whole parse.
                    JSONObject it = its.getJSONObject( i );
                    ItemInfo ii = new ItemInfo();
                    ii.resId = it.getInt( "pid" );
                    ii.stack = it.getInt( "ia" );
                    ii.quality = it.getInt( "is" );
                    bd.items.add( i, ii );
                }

            }
            rsp.data = bd;
        }
        return rsp;

    }

    /**
     * The uid and sid are read from GameState.cachedIdA and cachedNameB at call time, so those
     * must be set before calling. The two parameters go under "mid" and "bid".
     */
    public final void sendBattleStart( int mid_p, int bid_p )
    {
        JSONObject js = new JSONObject();
        try
        {
            js.put( "t", 5400 );
            js.put( "uid", GameState.cachedIdA );
            js.put( "sid", GameState.cachedNameB );
            js.put( "mid", mid_p );
            js.put( "bid", bid_p );

        }
        catch( JSONException e )
        {
            // If building the JSON fails, nothing is posted and the method returns quietly.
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

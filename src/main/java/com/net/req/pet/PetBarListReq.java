/*
 * Loads a collection of pets with operation 1805 and turns the reply into a PetData.
 * sendPetBarList posts uid and sid as form field "j" on the shared thread pool. On a status of
 * zero or above, parse passes the whole reply object to parseBarList. That method reads the header
 * values and converts each "sl" entry through PetDetailReq.parsePetInfo. It fills skill slots for
 * entries with a positive id and counts them. During one guide step it also moves a particular pet
 * to the front.
 */
package com.net.req.pet;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.model.pet.PetData;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.uc.R;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 妖怪收藏列表请求
 * 
 * 
 */
public final class PetBarListReq extends NetRequest
{

    public PetBarListReq( ResponseCallback callback )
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
            rsp.data = parseBarList( json );
        }
        return rsp;
    }

    /**
     * "fid", "lfbg" and "sl" are required at the top level, and a missing one throws JSONException
     * out through parse. Only "allf" is optional.
     */
    private static PetData parseBarList( JSONObject jso ) throws JSONException
    {
        LogUtil.error("PetBarListReq Line:126", jso.toString() );
        PetData cd = new PetData();
        cd.kind = jso.getInt( "fid" );
        cd.feedCount = jso.getInt( "lfbg" );
        if( jso.has( "allf" ) )
            cd.lastTouchTime = jso.getInt( "allf" );
        JSONArray ca = jso.getJSONArray( "sl" );
        // The reader is closed in the finally block, so it is released even when an entry fails to
        // parse.
        GameDataReader reader = new GameDataReader();
        int flags_count = 0;
        try
        {
        for( int i = 0; i < ca.length(); i++ )
        {
            JSONObject pet = ca.getJSONObject( i );
            PetInfo pi = PetDetailReq.parsePetInfo( pet );

            // Only entries whose parsed id is above zero count toward count and get skill slots.
            // Other entries are still added to pets.
            if( pi != null && pi.id > 0 )
            {
                flags_count++;
                if( pet.has( "bal" ) )
                {
                    // Bonus ids are appended in array order. Without "bal", the list is left as
                    // parsePetInfo built it.
                    JSONArray bal = pet.getJSONArray( "bal" );
                    for( int k = 0; k < bal.length(); k++ )
                    {
                        pi.bonusIds.add( bal.getInt( k ) );
                    }
                }
                // "sl" is required inside every entry with a positive id, while "bal" and "psl"
                // are optional.
                JSONArray SL = pet.getJSONArray( "sl" );
                // Twelve empty slots are added first so that the set calls below can replace by
                // index. Regular skills go from slot 0 and "psl" skills from slot 6. For example,
                // 3 "sl" entries fill slots 0 to 2, and 2 "psl" entries fill slots 6 and 7.
                for( int k = 0; k < 12; k++ )
                {
                    PetSkill petSkill = new PetSkill();
                    pi.skills.add( petSkill );
                }
                for( int j = 0; j < SL.length(); j++ )
                {
                    JSONObject DS = SL.getJSONObject( j );
                    PetSkill ds = new PetSkill();
                    ds.id = DS.getInt( "id" );
                    ds.level = DS.getInt( "l" );
                    pi.skills.set( j, ds );
                }
                if( pet.has( "psl" ) )
                {
                    JSONArray PSL = pet.getJSONArray( "psl" );
                    for( int j = 0; j < PSL.length(); j++ )
                    {
                        JSONObject PD = PSL.getJSONObject( j );
                        PetSkill pddd = new PetSkill();
                        pddd.id = PD.getInt( "id" );
                        pddd.level = PD.getInt( "l" );
                        pi.skills.set( j + 6, pddd );
                    }
                }
            }
            cd.pets.add( pi );
        }
        }
        finally
        {
            reader.close();
        }
        // Example: 5 entries, 3 of them with id above zero, give count 3 and rank 2.
        cd.count = flags_count;
        cd.rank = ca.length() - flags_count;
        // This runs only during guide mission 10001, once that mission has more than five steps.
        // The first pet with a positive id whose name equals the R.string.yuandun text is moved to
        // index 0.
        if( TeachConst.curTeach == 10001
                && TeachConst.getMission( 10001 ).steps
                .size() > 5 )
        {
            ArrayList pets = cd.pets;
            for( int i = 0; i < pets.size(); i++ )
            {
                // Entries with an id of zero or below are never compared by name.
                if( ( (PetInfo) pets.get( i ) ).id > 0 )
                {
                    PetInfo pet = (PetInfo) pets.get( i );
                    if( pet.name
                            .equals( ContextUtil.getInstance().getResString(
                                    R.string.yuandun ) ) )
                    {
                        // Removing before inserting at 0 keeps the pet from appearing twice. The
                        // break stops the loop after the first match, so at most one pet moves and
                        // the shifted indices are never revisited.
                        pets.remove( i );
                        pets.add( 0, pet );
                        break;
                    }
                }
            }
        }
        return cd;
    }

    public final void sendPetBarList( int uid, String sid )
    {
        JSONObject js = new JSONObject();
        try
        {
            js.put( "t", 1805 );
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

/*
 * Requests one pet's layout data with operation 1810, sending the given id under "pid", and parses
 * the reply into a LayoutData. parse reads the required "bp" and "mbp" values into width and
 * height. It copies any of the keys "A" to "F" into an attribute map, then converts each "pl"
 * entry through PetDetailReq.parsePetInfo. Entries with a positive id get bonus ids and twelve
 * skill slots filled from "sl" and "psl", as in PetBarListReq. Every entry, even a null one, is
 * added to entries.
 */
package com.net.req.pet;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.model.pet.LayoutData;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PetStoneLogReq extends NetRequest
{
    public PetStoneLogReq( ResponseCallback callback )
    {
        super( callback );
    }

    @Override
    public final Object parse(String data) throws JSONException
    {
        LogUtil.error("StoneLog", data );
        JSONObject json = new JSONObject( data );
        DefaultResponse rsp = new DefaultResponse( json );
        // A negative status skips all parsing and returns the response with data unset.
        if( rsp.status >= 0 )
        {
            LayoutData ld = new LayoutData();
            // "bp", "mbp" and "pl" are required. If any is missing, getInt or getJSONArray throws
            // JSONException and no LayoutData is returned.
            ld.width = json.getInt( "bp" );
            ld.height = json.getInt( "mbp" );

            // Only letters present in the reply become map entries, so a missing one reads as null
            // from the map, not zero.
            Map< String, Integer > pal = new HashMap< String, Integer >( );
            if( json.has( "A" ) )
            {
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
            ld.attributes = pal;

            JSONArray JA = json.getJSONArray( "pl" );
            // The reader is closed in the finally block, so it is released even when an entry
            // throws.
            GameDataReader reader = new GameDataReader();
            try
            {
            for( int count = 0; count < JA.length(); count++ )
            {
                PetInfo info = null;
                JSONObject obj = JA.getJSONObject( count );
                info = PetDetailReq.parsePetInfo( obj );
                // Entries with a null result or an id of zero or below skip all skill and bonus
                // handling.
                if( info != null && info.id > 0 )
                {
                    if( obj.has( "bal" ) )
                    {
                        JSONArray bal = obj.getJSONArray( "bal" );
                        for( int k = 0; k < bal.length(); k++ )
                        {
                            info.bonusIds.add( bal.getInt( k ) );
                        }
                    }
                    // "sl" must be present in every entry that passes the id check, or
                    // getJSONArray throws.
                    JSONArray SL = obj.getJSONArray( "sl" );

                    // Twelve empty slots come first so that set can replace by index: "sl" skills
                    // fill from slot 0 and "psl" skills from slot 6. For example, two "sl" entries
                    // and one "psl" entry replace slots 0, 1 and 6.
                    for( int i = 0; i < 12; i++ )
                    {
                        PetSkill petSkill = new PetSkill();
                        info.skills.add( petSkill );
                    }

                    for( int i = 0; i < SL.length(); i++ )
                    {
                        JSONObject DS = SL.getJSONObject( i );
                        PetSkill ds = new PetSkill();
                        ds.id = DS.getInt( "id" );
                        ds.level = DS.getInt( "l" );
                        info.skills.set( i, ds );
                    }
                    if( obj.has( "psl" ) )
                    {
                        JSONArray PSL = obj.getJSONArray( "psl" );
                        for( int i = 0; i < PSL.length(); i++ )
                        {
                            JSONObject psl = PSL.getJSONObject( i );
                            PetSkill ds = new PetSkill();
                            ds.id = psl.getInt( "id" );
                            ds.level = psl.getInt( "l" );
                            info.skills.set( i + 6, ds );
                        }
                    }
                }
                // Entries that failed the id check are still added, so entries can hold null or
                // skill-less PetInfo values. Its size equals the length of "pl" whenever parsing
                // completes.
                ld.entries.add( info );
            }
            }
            finally
            {
                reader.close();
            }
            rsp.data = ld;
            return rsp;
        }
        return rsp;
    }

    /**
     * uid and sid come from the caller, and pid_p goes under "pid".
     */
    public final void sendPetStone( int uid, String sid,
            int pid_p )
    {
        JSONObject js = new JSONObject();
        try
        {
            js.put( "t", 1810 );
            js.put( "uid", uid );
            js.put( "sid", sid );
            js.put( "pid", pid_p );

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

package com.belnedex.game.model.pet;

/**
 * A pet on offer: PetRecordListReq gives the record, PetGetAdapter adds the petgetclient and
 * petgetserver rows.
 */
public final class PetItem {
    public int petId;
    public long remainingTime;
    public int id;
    public int cid;
    public int cost;
    public String imageName;
    public int maxStar;
    public int maxSword;
    public String name;
}

/*
 * Plain data holder for one technique level row: research and study requirements, icon id,
 * descriptions and the maximum level. The requirement fields mix widths: researchLevel,
 * researchContribution and studyExp are long, and the others are int.
 */
package com.belnedex.game.config.data;

/**
 * One faction technique level (factiontech) as GameDataReader.loadGuildRank reads it.
 */
public final class SkillEntry {
    public int rank;
    public String name;
    public int level;
    public long researchLevel;
    public int researchExp;
    public long researchContribution;
    public int studyLevel;
    public long studyExp;
    public int studyContribution;
    public String iconId;
    public String researchDescribe;
    public String studyDescribe;
    public int maxLevel;
}

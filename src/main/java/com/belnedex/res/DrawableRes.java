/*
 * Gives each drawable a fixed int under a name, so other code can pass an image or selector around
 * by name instead of by a raw number. Every member is a public static final int set from a
 * literal, which makes it a compile-time constant: the Java compiler copies the value into every
 * class that reads it, so a changed value only reaches those classes once they are recompiled.
 * Names are declared in character-code order, and the values climb by one in that same order, from
 * 2130837504 for the first field to 2130838722 for the last. The class holds no mutable state and
 * no methods, so no call order matters.
 */
package com.belnedex.res;

/**
 * Drawable resource IDs.
 */
public final class DrawableRes {

	/**
	 * Lowest value in the table. A field's value equals 2130837504 plus its position counted from
	 * zero. For example, arrowrightclick is at position 46, so its value is 2130837504 + 46 =
	 * 2130837550.
	 */
	public final static int acquired = 2130837504;

	/**
	 * The one-step pattern lives only in these hand-written literals; nothing computes it. A field
	 * inserted in sorted order keeps the pattern only if every later literal is raised by one, and
	 * every offset relation noted further down moves with it. Code compiled against the old
	 * numbers keeps them until it is rebuilt.
	 */
	public final static int activity20131028 = 2130837505;

	public final static int activity_icon_selector = 2130837506;

	public final static int activityclosebg = 2130837507;

	public final static int activityhead = 2130837508;

	public final static int activitying = 2130837509;

	public final static int activitymainicon = 2130837510;

	public final static int activitymainiconp = 2130837511;

	public final static int activityn20131028 = 2130837512;

	public final static int activitynormal = 2130837513;

	public final static int activityp20131028 = 2130837514;

	public final static int addselector = 2130837515;

	public final static int afterboss20131028 = 2130837516;

	public final static int alipay = 2130837517;

	public final static int allround = 2130837518;

	public final static int answer = 2130837519;

	public final static int apply_playback_selector = 2130837520;

	public final static int arena20131028 = 2130837521;

	/**
	 * The six arena_ role images are not contiguous. arena_army_female and arena_army_male take
	 * 2130837522 and 2130837523, while the swords and taoist pairs take 2130837533 to 2130837536,
	 * because the arena_c, arena_m, arena_p and arena_r names sort between them.
	 */
	public final static int arena_army_female = 2130837522;

	public final static int arena_army_male = 2130837523;

	public final static int arena_clean_bg = 2130837524;

	public final static int arena_contentbg = 2130837525;

	public final static int arena_msgbg = 2130837526;

	public final static int arena_pk_bgn = 2130837527;

	public final static int arena_pk_bgp = 2130837528;

	public final static int arena_pk_selector = 2130837529;

	public final static int arena_ranking_bg = 2130837530;

	public final static int arena_ranking_myself = 2130837531;

	public final static int arena_report_selector = 2130837532;

	public final static int arena_swords_female = 2130837533;

	public final static int arena_swords_male = 2130837534;

	public final static int arena_taoist_female = 2130837535;

	public final static int arena_taoist_male = 2130837536;

	public final static int arenan20131028 = 2130837537;

	public final static int arenap20131028 = 2130837538;

	public final static int arrest = 2130837539;

	public final static int arrest_bg = 2130837540;

	public final static int arrest_country = 2130837541;

	public final static int arrest_cycle = 2130837542;

	public final static int arrest_province = 2130837543;

	public final static int arrest_town = 2130837544;

	public final static int arrest_village = 2130837545;

	public final static int arrestn = 2130837546;

	public final static int arrestp = 2130837547;

	public final static int arrowp = 2130837548;

	public final static int arrowright = 2130837549;

	public final static int arrowrightclick = 2130837550;

	public final static int arrowsn = 2130837551;

	/**
	 * Every value here is distinct and a compile-time constant, so any of these fields can serve
	 * as a switch case label next to the others without a duplicate-label error. attack is
	 * 2130837552 and attackclick follows at 2130837553.
	 */
	public final static int attack = 2130837552;

	public final static int attackclick = 2130837553;

	public final static int attributesbg = 2130837554;

	public final static int auction20131028 = 2130837555;

	public final static int auction_icon_n = 2130837556;

	public final static int auction_icon_p = 2130837557;

	public final static int auction_sell_center = 2130837558;

	public final static int auction_sell_down_center = 2130837559;

	public final static int auction_sell_down_left = 2130837560;

	public final static int auction_sell_down_right = 2130837561;

	public final static int auction_sell_left = 2130837562;

	public final static int auction_sell_right = 2130837563;

	public final static int auction_sell_title_center = 2130837564;

	public final static int auction_sell_title_left = 2130837565;

	public final static int auction_sell_title_right = 2130837566;

	public final static int auctionn20131028 = 2130837567;

	public final static int auctionp20131028 = 2130837568;

	public final static int avatar_attribute_bg = 2130837569;

	public final static int avatar_namebg = 2130837570;

	public final static int avatar_power = 2130837571;

	public final static int avatarbigbg = 2130837572;

	public final static int avatarlevelbg = 2130837573;

	public final static int award_line = 2130837574;

	/**
	 * A name that extends another sorts right after it, so b4ngray lands between b4n and b4p. That
	 * gives b4n 2130837575, b4ngray 2130837576 and b4p 2130837577, so names that look paired are
	 * not always adjacent.
	 */
	public final static int b4n = 2130837575;

	public final static int b4ngray = 2130837576;

	public final static int b4p = 2130837577;

	public final static int b5n = 2130837578;

	public final static int b5p = 2130837579;

	public final static int b6n = 2130837580;

	public final static int b6p = 2130837581;

	/**
	 * Digits sort before letters, so the b4, b5 and b6 names (2130837575 to 2130837581) all come
	 * before bageclock at 2130837582.
	 */
	public final static int bageclock = 2130837582;

	public final static int bangle = 2130837583;

	public final static int bangpai = 2130837584;

	public final static int batchclick = 2130837585;

	public final static int battle_forward_checked = 2130837586;

	public final static int battle_forward_normal = 2130837587;

	public final static int battle_forward_press = 2130837588;

	public final static int battle_gold = 2130837589;

	public final static int battle_replay = 2130837590;

	public final static int battle_replayc = 2130837591;

	public final static int battle_skip_normal = 2130837592;

	public final static int battle_skip_press = 2130837593;

	public final static int battle_tips_status_bg = 2130837594;

	public final static int battle_tips_status_dander = 2130837595;

	public final static int battle_tips_status_dander_style = 2130837596;

	public final static int battle_tips_status_life = 2130837597;

	public final static int battle_tips_status_life_style = 2130837598;

	public final static int battle_vip_n = 2130837599;

	public final static int battle_vip_p = 2130837600;

	public final static int battle_vip_selector = 2130837601;

	public final static int battledoorbg = 2130837602;

	public final static int battlestation = 2130837603;

	public final static int betok = 2130837604;

	public final static int big_bg = 2130837605;

	public final static int bigbtnselector = 2130837606;

	public final static int black_bg = 2130837607;

	public final static int blood_progress = 2130837608;

	/**
	 * The six blue_ names take 2130837609 to 2130837614. blueclock follows at 2130837615, because
	 * underscore sorts before any lowercase letter.
	 */
	public final static int blue_clf = 2130837609;

	public final static int blue_clm = 2130837610;

	public final static int blue_tqf = 2130837611;

	public final static int blue_tqm = 2130837612;

	public final static int blue_xyf = 2130837613;

	public final static int blue_xym = 2130837614;

	public final static int blueclock = 2130837615;

	public final static int bluequality = 2130837616;

	public final static int bn = 2130837617;

	public final static int boots = 2130837618;

	public final static int boss = 2130837619;

	public final static int bossfight20131028 = 2130837620;

	public final static int bossfightn20131028 = 2130837621;

	public final static int bossfightp20131028 = 2130837622;

	public final static int bossrewarddamage = 2130837623;

	public final static int bossrewarddanqi = 2130837624;

	public final static int bossrewardexp = 2130837625;

	public final static int bossrewardfight = 2130837626;

	public final static int bossrewardgold = 2130837627;

	public final static int bossrewardlijin = 2130837628;

	public final static int bossrewardx = 2130837629;

	public final static int bottom_task = 2130837630;

	public final static int bp = 2130837631;

	public final static int btn_closen = 2130837632;

	public final static int btn_closep = 2130837633;

	public final static int cale20131028 = 2130837634;

	public final static int calen20131028 = 2130837635;

	public final static int calep20131028 = 2130837636;

	public final static int callingcardbg = 2130837637;

	public final static int callingmsgbg = 2130837638;

	public final static int cameran = 2130837639;

	public final static int camerap = 2130837640;

	public final static int cancelarray = 2130837641;

	public final static int canceln = 2130837642;

	public final static int cancelp = 2130837643;

	public final static int cancelprivate = 2130837644;

	public final static int cancelpublic = 2130837645;

	public final static int cancelyuanjia = 2130837646;

	public final static int cash_gift_icon = 2130837647;

	public final static int cashgiftbig = 2130837648;

	/**
	 * challengdi (2130837649) precedes challenge_attack_selector (2130837650) because d sorts
	 * before e. The challeng and challenge names interleave for the same reason:
	 * challengfog_bossbg (2130837664) comes after challengesuccessflag (2130837663).
	 */
	public final static int challengdi = 2130837649;

	public final static int challenge_attack_selector = 2130837650;

	public final static int challenge_beast_progress = 2130837651;

	public final static int challenge_beast_progressbg = 2130837652;

	public final static int challenge_beast_progressfore = 2130837653;

	public final static int challenge_boss_selector = 2130837654;

	public final static int challenge_life_selector = 2130837655;

	public final static int challenge_monstery_selector = 2130837656;

	public final static int challenge_seep_selector = 2130837657;

	public final static int challengefog_bgmonstery = 2130837658;

	public final static int challengefog_bgmonsteryclick = 2130837659;

	public final static int challengefog_bossbgclick = 2130837660;

	public final static int challengeproperty = 2130837661;

	public final static int challengestartstorybg = 2130837662;

	public final static int challengesuccessflag = 2130837663;

	public final static int challengfog_bossbg = 2130837664;

	public final static int challengquestion = 2130837665;

	public final static int challengsotry = 2130837666;

	public final static int challengsuccess = 2130837667;

	public final static int chanelsel = 2130837668;

	public final static int char20131028 = 2130837669;

	public final static int chara20131028 = 2130837670;

	public final static int charan20131028 = 2130837671;

	public final static int charap20131028 = 2130837672;

	public final static int chatbag = 2130837673;

	public final static int chatbar = 2130837674;

	public final static int chatbg = 2130837675;

	public final static int chatchannel = 2130837676;

	public final static int chatexpression = 2130837677;

	public final static int chatn = 2130837678;

	public final static int chatp = 2130837679;

	public final static int chatpet = 2130837680;

	public final static int chatselectbg = 2130837681;

	public final static int chatsendn = 2130837682;

	public final static int chatsendp = 2130837683;

	public final static int chatsendselector = 2130837684;

	public final static int chattypen = 2130837685;

	public final static int chattypep = 2130837686;

	public final static int chattypeselector = 2130837687;

	public final static int chinamobile = 2130837688;

	public final static int chinanet = 2130837689;

	public final static int chinaunion = 2130837690;

	public final static int clothes = 2130837691;

	public final static int commerce_cai = 2130837692;

	public final static int commerce_final = 2130837693;

	public final static int commerce_jie = 2130837694;

	public final static int commerce_my_progressbar_style = 2130837695;

	/**
	 * commerce_myself1 to commerce_myself4 hold 2130837696 to 2130837699, and commerce_other1 to
	 * commerce_other4 hold 2130837700 to 2130837703. Matching members therefore differ by exactly
	 * 4.
	 */
	public final static int commerce_myself1 = 2130837696;

	public final static int commerce_myself2 = 2130837697;

	public final static int commerce_myself3 = 2130837698;

	public final static int commerce_myself4 = 2130837699;

	public final static int commerce_other1 = 2130837700;

	public final static int commerce_other2 = 2130837701;

	public final static int commerce_other3 = 2130837702;

	public final static int commerce_other4 = 2130837703;

	public final static int commerce_other_progressbar_style = 2130837704;

	public final static int commerce_progress_bg = 2130837705;

	public final static int commerce_progress_myself = 2130837706;

	public final static int commerce_progress_others = 2130837707;

	public final static int commerce_progressbg = 2130837708;

	public final static int commerce_sui = 2130837709;

	public final static int common_wipen = 2130837710;

	public final static int common_wipep = 2130837711;

	public final static int companylogo = 2130837712;

	public final static int companylogo_bg = 2130837713;

	public final static int companylogo_english_des = 2130837714;

	public final static int complete = 2130837715;

	public final static int composeselector = 2130837716;

	public final static int consumerline = 2130837717;

	/**
	 * A digit sorts before any letter, so continue1 (2130837718) comes just before continueclick
	 * (2130837719).
	 */
	public final static int continue1 = 2130837718;

	public final static int continueclick = 2130837719;

	public final static int continueclick_gray = 2130837720;

	public final static int continueloading_selector = 2130837721;

	public final static int copper = 2130837722;

	public final static int coppericon = 2130837723;

	public final static int copyselector = 2130837724;

	public final static int countrychanel = 2130837725;

	public final static int create_back = 2130837726;

	public final static int create_bn = 2130837727;

	public final static int create_bp = 2130837728;

	public final static int create_equal_selector = 2130837729;

	/**
	 * Each create_ selector and its version ending in 1 sit side by side, here 2130837730 and
	 * 2130837731, because the added digit extends the shorter name.
	 */
	public final static int create_fcanglong_selector = 2130837730;

	public final static int create_fcanglong_selector1 = 2130837731;

	public final static int create_ftaiqing_selector = 2130837732;

	public final static int create_ftaiqing_selector1 = 2130837733;

	public final static int create_fxiaying_selector = 2130837734;

	public final static int create_fxiaying_selector1 = 2130837735;

	public final static int create_mcanglong_selector = 2130837736;

	public final static int create_mcanglong_selector1 = 2130837737;

	public final static int create_mtaiqing_selector = 2130837738;

	public final static int create_mtaiqing_selector1 = 2130837739;

	public final static int create_mxiaying_selector = 2130837740;

	public final static int create_mxiaying_selector1 = 2130837741;

	/**
	 * Each createrole_ name ending in n sorts directly before the same stem ending in p, so these
	 * pairs hold adjacent values, starting with 2130837742 and 2130837743 here.
	 */
	public final static int createrole_fcanglongn = 2130837742;

	public final static int createrole_fcanglongp = 2130837743;

	public final static int createrole_ftaiqingn = 2130837744;

	public final static int createrole_ftaiqingp = 2130837745;

	public final static int createrole_fxiayingn = 2130837746;

	public final static int createrole_fxiayingp = 2130837747;

	public final static int createrole_gmn = 2130837748;

	public final static int createrole_gmp = 2130837749;

	public final static int createrole_loginn = 2130837750;

	public final static int createrole_loginp = 2130837751;

	public final static int createrole_mcanglongn = 2130837752;

	public final static int createrole_mcanglongp = 2130837753;

	public final static int createrole_mtaiqingn = 2130837754;

	public final static int createrole_mtaiqingp = 2130837755;

	public final static int createrole_mxiayingn = 2130837756;

	public final static int createrole_mxiayingp = 2130837757;

	public final static int creatrole = 2130837758;

	public final static int creatroleclick = 2130837759;

	public final static int creatrolehenfu = 2130837760;

	public final static int cutline = 2130837761;

	public final static int daily20131028 = 2130837762;

	public final static int daily_progressbar_style = 2130837763;

	public final static int dailyboss_ghost_selector = 2130837764;

	public final static int dailyboss_powerup0_selector = 2130837765;

	public final static int dailyboss_powerup1_selector = 2130837766;

	public final static int dailyboss_toprank_selector = 2130837767;

	public final static int dailyn20131028 = 2130837768;

	public final static int dailyp20131028 = 2130837769;

	public final static int defense = 2130837770;

	public final static int dialog_bg = 2130837771;

	public final static int dialogbox = 2130837772;

	public final static int djk = 2130837773;

	public final static int dlsr = 2130837774;

	public final static int dn1 = 2130837775;

	public final static int doorborn = 2130837776;

	public final static int doorcuanglong = 2130837777;

	public final static int doordead = 2130837778;

	public final static int doordu = 2130837779;

	public final static int doorfenjing = 2130837780;

	public final static int doorfightingh = 2130837781;

	public final static int doorhurt = 2130837782;

	public final static int doorjingya = 2130837783;

	public final static int dooropen = 2130837784;

	public final static int doorsleep = 2130837785;

	public final static int doortaiqing = 2130837786;

	public final static int doortexiao = 2130837787;

	public final static int doorxiayin = 2130837788;

	public final static int dot_dark = 2130837789;

	public final static int dot_light = 2130837790;

	public final static int dp1 = 2130837791;

	public final static int durabilityuseup = 2130837792;

	public final static int earrings = 2130837793;

	public final static int editname = 2130837794;

	public final static int elite20131028 = 2130837795;

	public final static int eliten20131028 = 2130837796;

	public final static int elitep20131028 = 2130837797;

	public final static int elitetower20131028 = 2130837798;

	public final static int elitetowern20131028 = 2130837799;

	public final static int elitetowerp20131028 = 2130837800;

	public final static int enchantn = 2130837801;

	public final static int enemycuanglongbg = 2130837802;

	public final static int enemytaiqingbg = 2130837803;

	public final static int enemyxiayinbg = 2130837804;

	public final static int envolven = 2130837805;

	public final static int envolvep = 2130837806;

	public final static int equiped = 2130837807;

	public final static int equipt_selected = 2130837808;

	public final static int exchange = 2130837809;

	public final static int exchange2 = 2130837810;

	public final static int exp = 2130837811;

	public final static int exp_progress = 2130837812;

	public final static int exp_progressbar_style = 2130837813;

	public final static int expressionn = 2130837814;

	public final static int expressionp = 2130837815;

	/**
	 * f000 through f019 form a block of 20 consecutive values, 2130837816 to 2130837835, so f000 +
	 * 12 gives 2130837828, the value of f012. A name numbered into that block would break this
	 * arithmetic.
	 */
	public final static int f000 = 2130837816;

	public final static int f001 = 2130837817;

	public final static int f002 = 2130837818;

	public final static int f003 = 2130837819;

	public final static int f004 = 2130837820;

	public final static int f005 = 2130837821;

	public final static int f006 = 2130837822;

	public final static int f007 = 2130837823;

	public final static int f008 = 2130837824;

	public final static int f009 = 2130837825;

	public final static int f010 = 2130837826;

	public final static int f011 = 2130837827;

	public final static int f012 = 2130837828;

	public final static int f013 = 2130837829;

	public final static int f014 = 2130837830;

	public final static int f015 = 2130837831;

	public final static int f016 = 2130837832;

	public final static int f017 = 2130837833;

	public final static int f018 = 2130837834;

	public final static int f019 = 2130837835;

	/**
	 * Sorts ahead of every faction name because its fourth letter, i, precedes t. Its value,
	 * 2130837836, is one past f019.
	 */
	public final static int facitonwarredflag = 2130837836;

	public final static int faction_itembg = 2130837837;

	public final static int faction_war_blue = 2130837838;

	public final static int faction_war_red = 2130837839;

	public final static int factionn = 2130837840;

	public final static int factionp = 2130837841;

	public final static int factionselp = 2130837842;

	public final static int factionwar_normal = 2130837843;

	public final static int factionwarbg = 2130837844;

	public final static int factionwarblueflag = 2130837845;

	public final static int factionwargreenbm = 2130837846;

	public final static int factionwarmap = 2130837847;

	public final static int factionwarrogenbm = 2130837848;

	public final static int factionwartitlebg = 2130837849;

	public final static int fan = 2130837850;

	public final static int feed = 2130837851;

	public final static int feed_property_progress = 2130837852;

	public final static int feed_selector = 2130837853;

	public final static int feedclick = 2130837854;

	public final static int feedgray = 2130837855;

	public final static int feteitembg = 2130837856;

	public final static int fight = 2130837857;

	public final static int fightcut = 2130837858;

	public final static int fightdowncut = 2130837859;

	/**
	 * The fightdown entries go by spelling, not by digit: fightdowncut (2130837859), then eight,
	 * five, nine, one, sever, six, three and two, up to fightdownzero (2130837868). Adding a digit
	 * to one member does not reach another.
	 */
	public final static int fightdowneight = 2130837860;

	public final static int fightdownfive = 2130837861;

	public final static int fightdownnine = 2130837862;

	public final static int fightdownone = 2130837863;

	public final static int fightdownsever = 2130837864;

	public final static int fightdownsix = 2130837865;

	public final static int fightdownthree = 2130837866;

	public final static int fightdowntwo = 2130837867;

	public final static int fightdownzero = 2130837868;

	/**
	 * The word-named fight entries also follow spelling. fighteight (2130837869) is the lowest,
	 * fightone (2130837887) is below fightzero (2130837896), and the fighting and fightshop names
	 * sit among them.
	 */
	public final static int fighteight = 2130837869;

	public final static int fightfive = 2130837870;

	public final static int fightfour = 2130837871;

	/**
	 * fighting0 to fighting9 are contiguous, 2130837872 to 2130837881, so fighting0 + 7 gives
	 * fighting7's 2130837879. This holds only while no name sorted between them is numbered into
	 * the run.
	 */
	public final static int fighting0 = 2130837872;

	public final static int fighting1 = 2130837873;

	public final static int fighting2 = 2130837874;

	public final static int fighting3 = 2130837875;

	public final static int fighting4 = 2130837876;

	public final static int fighting5 = 2130837877;

	public final static int fighting6 = 2130837878;

	public final static int fighting7 = 2130837879;

	public final static int fighting8 = 2130837880;

	public final static int fighting9 = 2130837881;

	public final static int fightingbg = 2130837882;

	public final static int fightingmiddle = 2130837883;

	public final static int fightingnumber = 2130837884;

	public final static int fightingnumber1 = 2130837885;

	public final static int fightnine = 2130837886;

	public final static int fightone = 2130837887;

	public final static int fightplus = 2130837888;

	public final static int fightsever = 2130837889;

	public final static int fightshop20131028 = 2130837890;

	public final static int fightshopn20131028 = 2130837891;

	public final static int fightshopp20131028 = 2130837892;

	public final static int fightsix = 2130837893;

	public final static int fightthree = 2130837894;

	public final static int fighttow = 2130837895;

	public final static int fightzero = 2130837896;

	/**
	 * Its spelling places it after fightzero, at 2130837897. That is 29 positions above
	 * fightdownzero (2130837868) and outside the fightdown run.
	 */
	public final static int fihgtdownfour = 2130837897;

	public final static int firstrecharge20131028 = 2130837898;

	public final static int forbid = 2130837899;

	public final static int friend20131028 = 2130837900;

	public final static int friendn20131028 = 2130837901;

	public final static int friendp20131028 = 2130837902;

	public final static int fwar_defend_blue = 2130837903;

	public final static int fwar_defend_red = 2130837904;

	public final static int fwqn = 2130837905;

	public final static int fwqp = 2130837906;

	public final static int fyn = 2130837907;

	public final static int fyp = 2130837908;

	public final static int g11001 = 2130837909;

	public final static int gang20131028 = 2130837910;

	public final static int gang_army_female = 2130837911;

	public final static int gang_army_male = 2130837912;

	public final static int gang_canglong = 2130837913;

	public final static int gang_explain = 2130837914;

	public final static int gang_swords_female = 2130837915;

	public final static int gang_swords_male = 2130837916;

	public final static int gang_taiqing = 2130837917;

	public final static int gang_taoist_female = 2130837918;

	public final static int gang_taoist_male = 2130837919;

	public final static int gang_xiayin = 2130837920;

	public final static int gangchanel = 2130837921;

	public final static int gangcontribution = 2130837922;

	public final static int ganglead = 2130837923;

	public final static int gangn20131028 = 2130837924;

	public final static int gangp = 2130837925;

	public final static int gdt = 2130837926;

	public final static int gdtbg = 2130837927;

	public final static int getthingheadbg = 2130837928;

	public final static int ghostn = 2130837929;

	public final static int ghostp = 2130837930;

	public final static int gift20131028 = 2130837931;

	public final static int giftaccep = 2130837932;

	public final static int giftaccepclick = 2130837933;

	public final static int giftaccepclick_gray = 2130837934;

	public final static int giftaccept_selector = 2130837935;

	public final static int giftacceptbig = 2130837936;

	public final static int giftacceptbig10 = 2130837937;

	public final static int giftdivideline = 2130837938;

	public final static int giftloading = 2130837939;

	public final static int giftloadingclick = 2130837940;

	public final static int giftn20131028 = 2130837941;

	public final static int giftnotice = 2130837942;

	public final static int giftnotice10 = 2130837943;

	public final static int giftp20131028 = 2130837944;

	public final static int giftpagebg = 2130837945;

	public final static int giftrechageclick = 2130837946;

	public final static int giftrecharge = 2130837947;

	public final static int gm20131028 = 2130837948;

	public final static int gm_icon = 2130837949;

	public final static int gmn20131028 = 2130837950;

	public final static int gmp20131028 = 2130837951;

	public final static int gobackn = 2130837952;

	public final static int gobackp = 2130837953;

	public final static int gobackselector = 2130837954;

	public final static int gold_icon = 2130837955;

	public final static int gold_icon_gray = 2130837956;

	public final static int goldbig = 2130837957;

	public final static int gowhere = 2130837958;

	public final static int greenarrows = 2130837959;

	public final static int greenclock = 2130837960;

	public final static int greenquality = 2130837961;

	/**
	 * Two-digit suffixes sort in numeric order, so guess00 to guess09 hold 2130837962 through
	 * 2130837971 in digit order, and guess00 + 9 gives guess09.
	 */
	public final static int guess00 = 2130837962;

	public final static int guess01 = 2130837963;

	public final static int guess02 = 2130837964;

	public final static int guess03 = 2130837965;

	public final static int guess04 = 2130837966;

	public final static int guess05 = 2130837967;

	public final static int guess06 = 2130837968;

	public final static int guess07 = 2130837969;

	public final static int guess08 = 2130837970;

	public final static int guess09 = 2130837971;

	public final static int guess20131028 = 2130837972;

	public final static int guess_bet_select = 2130837973;

	public final static int guessbet = 2130837974;

	public final static int guessbetclick = 2130837975;

	public final static int guessbetmoneybg = 2130837976;

	public final static int guessbowl = 2130837977;

	public final static int guesscuanglong = 2130837978;

	/**
	 * guessdown1 to guessdown4 take 2130837979 to 2130837982. guessdown_animation follows at
	 * 2130837983 because underscore sorts after digits.
	 */
	public final static int guessdown1 = 2130837979;

	public final static int guessdown2 = 2130837980;

	public final static int guessdown3 = 2130837981;

	public final static int guessdown4 = 2130837982;

	public final static int guessdown_animation = 2130837983;

	/**
	 * The guess digit words go by spelling, like the fight ones: guesseight is 2130837984,
	 * guessfive 2130837986, guessfour 2130837987 and guessone 2130837989. guesszero stands alone
	 * at 2130838002, after the guessup and guessx names.
	 */
	public final static int guesseight = 2130837984;

	public final static int guesseight_leftanimaiont = 2130837985;

	public final static int guessfive = 2130837986;

	public final static int guessfour = 2130837987;

	public final static int guessn20131028 = 2130837988;

	public final static int guessone = 2130837989;

	public final static int guessp20131028 = 2130837990;

	public final static int guessseven = 2130837991;

	public final static int guesssix = 2130837992;

	public final static int guesstaiqing = 2130837993;

	public final static int guessthree = 2130837994;

	public final static int guesstwo = 2130837995;

	/**
	 * guessup1 to guessup4 take 2130837996 to 2130837999, and guessup_animation follows at
	 * 2130838000.
	 */
	public final static int guessup1 = 2130837996;

	public final static int guessup2 = 2130837997;

	public final static int guessup3 = 2130837998;

	public final static int guessup4 = 2130837999;

	public final static int guessup_animation = 2130838000;

	public final static int guessxiayin = 2130838001;

	public final static int guesszero = 2130838002;

	public final static int gydk = 2130838003;

	public final static int hand = 2130838004;

	public final static int hcutline = 2130838005;

	public final static int hdjk = 2130838006;

	public final static int head = 2130838007;

	public final static int headframe = 2130838008;

	public final static int helpn = 2130838009;

	public final static int helpp = 2130838010;

	public final static int hero = 2130838011;

	public final static int hlt = 2130838012;

	public final static int hltbg = 2130838013;

	public final static int honglei = 2130838014;

	public final static int hp_progressbar_style = 2130838015;

	public final static int hugebtnn = 2130838016;

	public final static int hugebtnp = 2130838017;

	public final static int hugebtnselector = 2130838018;

	public final static int huikui = 2130838019;

	public final static int icebg = 2130838020;

	/**
	 * icon (2130838021) comes before its icon_00000 to icon_00006 series, which runs from
	 * 2130838022 to 2130838028, because a name sorts before any longer name that starts with it.
	 * icon_animation then takes 2130838029.
	 */
	public final static int icon = 2130838021;

	public final static int icon_00000 = 2130838022;

	public final static int icon_00001 = 2130838023;

	public final static int icon_00002 = 2130838024;

	public final static int icon_00003 = 2130838025;

	public final static int icon_00004 = 2130838026;

	public final static int icon_00005 = 2130838027;

	public final static int icon_00006 = 2130838028;

	public final static int icon_animation = 2130838029;

	public final static int icon_exp = 2130838030;

	public final static int icon_gas = 2130838031;

	public final static int icon_honour = 2130838032;

	public final static int icon_nightly = 2130838033;

	public final static int icon_petexp = 2130838034;

	public final static int icon_reputation = 2130838035;

	public final static int icon_soul = 2130838036;

	public final static int icon_uc = 2130838037;

	public final static int icon_vs_sml = 2130838038;

	public final static int img_bp = 2130838039;

	public final static int img_con = 2130838040;

	public final static int img_dex = 2130838041;

	public final static int img_ide = 2130838042;

	public final static int img_str = 2130838043;

	public final static int img_wak = 2130838044;

	public final static int input_background = 2130838045;

	public final static int inputbn = 2130838046;

	public final static int inputbp = 2130838047;

	public final static int instance20131028 = 2130838048;

	public final static int instancen20131028 = 2130838049;

	public final static int instancep20131028 = 2130838050;

	public final static int intelligence = 2130838051;

	public final static int intelligence_progressbar_style = 2130838052;

	public final static int interface_close_selector = 2130838053;

	public final static int interface_help_selector = 2130838054;

	public final static int item_tips_box = 2130838055;

	/**
	 * itembox1 to itembox3 hold 2130838056 to 2130838058, so itembox1 + 2 gives itembox3.
	 */
	public final static int itembox1 = 2130838056;

	public final static int itembox2 = 2130838057;

	public final static int itembox3 = 2130838058;

	public final static int itemcross = 2130838059;

	public final static int itemnamebg = 2130838060;

	public final static int itemselector = 2130838061;

	public final static int jyt = 2130838062;

	public final static int kkk_971_1 = 2130838063;

	public final static int kkk_971_2 = 2130838064;

	public final static int kkk_973_1 = 2130838065;

	public final static int kkk_973_2 = 2130838066;

	public final static int knife = 2130838067;

	public final static int lackcashgift = 2130838068;

	public final static int lackcashgift1 = 2130838069;

	public final static int lbgray = 2130838070;

	public final static int lbn = 2130838071;

	public final static int lbp = 2130838072;

	public final static int level_up = 2130838073;

	public final static int life = 2130838074;

	public final static int lifeclick = 2130838075;

	public final static int lifecut = 2130838076;

	public final static int liftadd = 2130838077;

	public final static int lineup_back = 2130838078;

	public final static int lineup_foward = 2130838079;

	public final static int loading_bar = 2130838080;

	public final static int loading_progressbar_style = 2130838081;

	public final static int loading_rate = 2130838082;

	public final static int lock = 2130838083;

	public final static int lock_background = 2130838084;

	public final static int lock_bg = 2130838085;

	/**
	 * The suffixes step by 2 (00000, 00002 up to 00028) while the values step by 1, from
	 * 2130838086 to 2130838100 across 15 entries. A suffix therefore maps to its value by halving:
	 * login_stair_top_00010 is 2130838086 + 10 / 2 = 2130838091.
	 */
	public final static int login_stair_top_00000 = 2130838086;

	public final static int login_stair_top_00002 = 2130838087;

	public final static int login_stair_top_00004 = 2130838088;

	public final static int login_stair_top_00006 = 2130838089;

	public final static int login_stair_top_00008 = 2130838090;

	public final static int login_stair_top_00010 = 2130838091;

	public final static int login_stair_top_00012 = 2130838092;

	public final static int login_stair_top_00014 = 2130838093;

	public final static int login_stair_top_00016 = 2130838094;

	public final static int login_stair_top_00018 = 2130838095;

	public final static int login_stair_top_00020 = 2130838096;

	public final static int login_stair_top_00022 = 2130838097;

	public final static int login_stair_top_00024 = 2130838098;

	public final static int login_stair_top_00026 = 2130838099;

	public final static int login_stair_top_00028 = 2130838100;

	/**
	 * Follows login_stair_top_00028 directly because underscore sorts before lowercase letters.
	 */
	public final static int loginbuttonselector = 2130838101;

	public final static int logingift20131028 = 2130838102;

	public final static int logininput1 = 2130838103;

	public final static int logininput2 = 2130838104;

	public final static int logininputbutonselector = 2130838105;

	public final static int longbtnredselector = 2130838106;

	public final static int longbtnselector = 2130838107;

	public final static int loudou = 2130838108;

	public final static int magicattack = 2130838109;

	public final static int magnifier = 2130838110;

	public final static int mail = 2130838111;

	public final static int mail20131028 = 2130838112;

	public final static int mail_accept_reward_selector = 2130838113;

	public final static int mail_click = 2130838114;

	public final static int mail_icon_selector = 2130838115;

	public final static int mail_input = 2130838116;

	public final static int mail_input_bg = 2130838117;

	public final static int mail_listview_selector = 2130838118;

	public final static int mail_new = 2130838119;

	public final static int mail_return = 2130838120;

	public final static int mail_return_click = 2130838121;

	public final static int mail_return_selector = 2130838122;

	public final static int mailn20131028 = 2130838123;

	public final static int mailp20131028 = 2130838124;

	public final static int mailreward = 2130838125;

	public final static int maincopybg = 2130838126;

	public final static int maincopyflagn = 2130838127;

	public final static int maincopyflagp = 2130838128;

	public final static int maincopyn = 2130838129;

	public final static int maincopyp = 2130838130;

	public final static int maincopyrn = 2130838131;

	public final static int maincopyrp = 2130838132;

	public final static int maincopyselectedbg = 2130838133;

	public final static int makenameinput = 2130838134;

	public final static int makenameok = 2130838135;

	public final static int makenamesz = 2130838136;

	public final static int mall_bg = 2130838137;

	public final static int mall_buy_btn_n = 2130838138;

	public final static int mall_buy_btn_p = 2130838139;

	public final static int mall_buy_btn_selector = 2130838140;

	public final static int mall_item_bg_n = 2130838141;

	public final static int mall_item_bg_p = 2130838142;

	public final static int mall_item_selector = 2130838143;

	public final static int mall_pager_bg = 2130838144;

	public final static int mall_selector = 2130838145;

	public final static int mall_tab_bg = 2130838146;

	public final static int mallclick = 2130838147;

	public final static int mallnew = 2130838148;

	public final static int meng = 2130838149;

	public final static int menu_bg_hor = 2130838150;

	public final static int menu_bg_ver = 2130838151;

	public final static int middlebtnselector = 2130838152;

	public final static int miss = 2130838153;

	public final static int mission20131028 = 2130838154;

	public final static int mission_now = 2130838155;

	public final static int mission_tracing_bg = 2130838156;

	public final static int mission_tracing_bt_select = 2130838157;

	public final static int mission_tracing_close = 2130838158;

	public final static int mission_tracing_closep = 2130838159;

	public final static int mission_tracing_open = 2130838160;

	public final static int mission_tracing_openp = 2130838161;

	public final static int mission_tracing_titlebg = 2130838162;

	public final static int missionbg = 2130838163;

	public final static int missionform_bt = 2130838164;

	public final static int missionform_bt_select = 2130838165;

	public final static int missionform_btp = 2130838166;

	public final static int missionform_exchange = 2130838167;

	public final static int missionicon = 2130838168;

	public final static int missioniconclick = 2130838169;

	public final static int missioniconselector = 2130838170;

	public final static int missionlist_ec_close_bg = 2130838171;

	public final static int missionlist_ec_open_bg = 2130838172;

	public final static int missionlist_item_add = 2130838173;

	public final static int missionlist_item_sub = 2130838174;

	public final static int missionlist_selectbg = 2130838175;

	public final static int missionlist_window_bg = 2130838176;

	public final static int missionn20131028 = 2130838177;

	public final static int missionopen = 2130838178;

	public final static int missionp20131028 = 2130838179;

	public final static int missionplaint = 2130838180;

	public final static int missionselector = 2130838181;

	public final static int missiontraceitembg = 2130838182;

	public final static int missionwhat = 2130838183;

	public final static int missionwhatgray = 2130838184;

	/**
	 * moduleanim (2130838185) sits just before its numbered frames. moduleanim_00002 to
	 * moduleanim_00018 step the suffix by 2 and the value by 1, ending at 2130838194, so
	 * moduleanim_00008 is 2130838185 + 8 / 2 = 2130838189.
	 */
	public final static int moduleanim = 2130838185;

	public final static int moduleanim_00002 = 2130838186;

	public final static int moduleanim_00004 = 2130838187;

	public final static int moduleanim_00006 = 2130838188;

	public final static int moduleanim_00008 = 2130838189;

	public final static int moduleanim_00010 = 2130838190;

	public final static int moduleanim_00012 = 2130838191;

	public final static int moduleanim_00014 = 2130838192;

	public final static int moduleanim_00016 = 2130838193;

	public final static int moduleanim_00018 = 2130838194;

	/**
	 * Sorts after moduleanim_00018 because its second letter pair, oe, comes after od, giving
	 * 2130838195.
	 */
	public final static int moen_style = 2130838195;

	/**
	 * The digits in money28, money48 and money98 do not set their values. Those come from sort
	 * order alone: 2130838196, 2130838197 and 2130838198.
	 */
	public final static int money28 = 2130838196;

	public final static int money48 = 2130838197;

	public final static int money98 = 2130838198;

	public final static int moneytree20131028 = 2130838199;

	public final static int moneytree_exp_bg = 2130838200;

	public final static int moneytree_exp_rate = 2130838201;

	public final static int moneytree_exp_style = 2130838202;

	public final static int moneytree_stutas_bg = 2130838203;

	public final static int moneytreebg = 2130838204;

	public final static int moneytreen20131028 = 2130838205;

	public final static int moneytreep20131028 = 2130838206;

	public final static int moren = 2130838207;

	public final static int morep = 2130838208;

	public final static int moreselector = 2130838209;

	public final static int morningboss20131028 = 2130838210;

	public final static int my = 2130838211;

	public final static int my_left = 2130838212;

	public final static int my_right = 2130838213;

	public final static int nbjt = 2130838214;

	public final static int necklace = 2130838215;

	public final static int newlogindaoying = 2130838216;

	/**
	 * Names that share a stem but not a prefix land far apart. newratingstar is 2130838217 while
	 * ratingstar is 2130838363, 146 positions later.
	 */
	public final static int newratingstar = 2130838217;

	public final static int newratingstar_bg = 2130838218;

	public final static int newselector11 = 2130838219;

	public final static int newstar_rating_full = 2130838220;

	public final static int newupdatabg = 2130838221;

	public final static int newupdatanotice = 2130838222;

	public final static int nextselector = 2130838223;

	public final static int notice = 2130838224;

	public final static int noticebg = 2130838225;

	public final static int num_crit = 2130838226;

	public final static int num_damage = 2130838227;

	public final static int num_regenerate = 2130838228;

	public final static int on_hook_pause = 2130838229;

	public final static int on_hook_pause_click = 2130838230;

	public final static int on_hook_placebg = 2130838231;

	public final static int on_hook_status_selector = 2130838232;

	public final static int on_hook_vip = 2130838233;

	public final static int on_hook_vip_selector = 2130838234;

	public final static int on_hook_vipclick = 2130838235;

	public final static int onhook_new_selector = 2130838236;

	public final static int onhook_smallplace_selector = 2130838237;

	public final static int onhooking = 2130838238;

	public final static int onhooknew = 2130838239;

	public final static int onhooknewclick = 2130838240;

	public final static int onhookplaceclick = 2130838241;

	public final static int onhookplacenewclick = 2130838242;

	public final static int onhookrooticon = 2130838243;

	public final static int onlinegift20131028 = 2130838244;

	public final static int opposite_left = 2130838245;

	public final static int opposite_right = 2130838246;

	public final static int oppsite = 2130838247;

	public final static int orangequality = 2130838248;

	public final static int orengeclock = 2130838249;

	public final static int owncuanglongbg = 2130838250;

	public final static int owntaiqingbg = 2130838251;

	public final static int ownxiayinbg = 2130838252;

	public final static int pack20131028 = 2130838253;

	public final static int packn20131028 = 2130838254;

	public final static int packp20131028 = 2130838255;

	public final static int pagingbg = 2130838256;

	public final static int pagingn = 2130838257;

	public final static int pagingp = 2130838258;

	public final static int panel_button = 2130838259;

	public final static int papawn = 2130838260;

	public final static int papawp = 2130838261;

	public final static int papawselector = 2130838262;

	public final static int password_bg = 2130838263;

	public final static int pay_btn_n = 2130838264;

	public final static int pay_btn_p = 2130838265;

	public final static int pay_btn_selector = 2130838266;

	public final static int payback20131028 = 2130838267;

	public final static int peopledialog1 = 2130838268;

	public final static int peopletitle = 2130838269;

	public final static int pet20131028 = 2130838270;

	public final static int pet_up = 2130838271;

	public final static int petavatar = 2130838272;

	public final static int petbarbg = 2130838273;

	public final static int petbarlock = 2130838274;

	public final static int petbasic = 2130838275;

	public final static int petbg = 2130838276;

	public final static int petbgselector = 2130838277;

	public final static int petbtnbg = 2130838278;

	public final static int petcontentbg = 2130838279;

	public final static int petdevelop_itembg = 2130838280;

	public final static int petexpprogressbg = 2130838281;

	public final static int petfusion_sucessima = 2130838282;

	public final static int petfusionadd = 2130838283;

	public final static int petfusionbg = 2130838284;

	public final static int petfusionmessage = 2130838285;

	public final static int petfusionpijie1 = 2130838286;

	public final static int petfusionpijie2 = 2130838287;

	public final static int petfusionpijie3 = 2130838288;

	public final static int petfusiontoimg = 2130838289;

	public final static int petget_name = 2130838290;

	public final static int petget_swordbg = 2130838291;

	/**
	 * petget_x (2130838292) comes before petgetblue (2130838293) because underscore sorts before
	 * lowercase letters.
	 */
	public final static int petget_x = 2130838292;

	public final static int petgetblue = 2130838293;

	public final static int petgetn = 2130838294;

	public final static int petgetp = 2130838295;

	public final static int petgetpurple = 2130838296;

	public final static int petgetselector = 2130838297;

	public final static int petgettext = 2130838298;

	public final static int petgetyellow = 2130838299;

	public final static int peticonn = 2130838300;

	public final static int peticonp = 2130838301;

	public final static int peticonselector = 2130838302;

	/**
	 * petleftside1 to petleftside3 hold 2130838303 to 2130838305 in order.
	 */
	public final static int petleftside1 = 2130838303;

	public final static int petleftside2 = 2130838304;

	public final static int petleftside3 = 2130838305;

	public final static int petlevel_up = 2130838306;

	public final static int petlvbg = 2130838307;

	public final static int petn20131028 = 2130838308;

	public final static int petp20131028 = 2130838309;

	public final static int petplan = 2130838310;

	public final static int petprogressbg = 2130838311;

	public final static int petprogressfore = 2130838312;

	public final static int petselect = 2130838313;

	/**
	 * petskill1 to petskill3 hold 2130838314 to 2130838316, so petskill1 + 2 gives petskill3.
	 */
	public final static int petskill1 = 2130838314;

	public final static int petskill2 = 2130838315;

	public final static int petskill3 = 2130838316;

	/**
	 * petsword0 to petsword9 occupy 2130838317 to 2130838326. petswordx takes 2130838327 because x
	 * sorts after every digit.
	 */
	public final static int petsword0 = 2130838317;

	public final static int petsword1 = 2130838318;

	public final static int petsword2 = 2130838319;

	public final static int petsword3 = 2130838320;

	public final static int petsword4 = 2130838321;

	public final static int petsword5 = 2130838322;

	public final static int petsword6 = 2130838323;

	public final static int petsword7 = 2130838324;

	public final static int petsword8 = 2130838325;

	public final static int petsword9 = 2130838326;

	public final static int petswordx = 2130838327;

	public final static int physicaladd = 2130838328;

	public final static int physicalcut = 2130838329;

	public final static int physicattack = 2130838330;

	public final static int playbackbattle = 2130838331;

	public final static int playbackbattleclick = 2130838332;

	public final static int played = 2130838333;

	public final static int power = 2130838334;

	public final static int powerup0n = 2130838335;

	public final static int powerup0p = 2130838336;

	public final static int powerup1n = 2130838337;

	public final static int powerup1p = 2130838338;

	public final static int prepareing = 2130838339;

	public final static int prevselector = 2130838340;

	public final static int progressbar = 2130838341;

	public final static int progressbarbg = 2130838342;

	public final static int prompt = 2130838343;

	public final static int property_up_bg = 2130838344;

	public final static int purple = 2130838345;

	public final static int purplequality = 2130838346;

	/**
	 * qte_icon0 to qte_icon2 take 2130838347 to 2130838349. qte_largecircle follows at 2130838350,
	 * and qte_word_icon0 to qte_word_icon2 come after it at 2130838351 to 2130838353.
	 */
	public final static int qte_icon0 = 2130838347;

	public final static int qte_icon1 = 2130838348;

	public final static int qte_icon2 = 2130838349;

	public final static int qte_largecircle = 2130838350;

	public final static int qte_word_icon0 = 2130838351;

	public final static int qte_word_icon1 = 2130838352;

	public final static int qte_word_icon2 = 2130838353;

	public final static int quick_wipen = 2130838354;

	public final static int quick_wipep = 2130838355;

	public final static int radion = 2130838356;

	public final static int radiop = 2130838357;

	public final static int radioselector = 2130838358;

	public final static int rankn = 2130838359;

	public final static int rankname = 2130838360;

	public final static int rankp = 2130838361;

	public final static int rankselector = 2130838362;

	public final static int ratingstar = 2130838363;

	public final static int ratingstar_bg = 2130838364;

	public final static int rdjk = 2130838365;

	public final static int recharge_issure = 2130838366;

	public final static int recharge_listbar = 2130838367;

	public final static int recharge_progressbar_style = 2130838368;

	public final static int recharge_select = 2130838369;

	public final static int recharge_selectp = 2130838370;

	public final static int rechargeevent20131028 = 2130838371;

	public final static int rechargegiftn20131028 = 2130838372;

	public final static int rechargegiftp20131028 = 2130838373;

	public final static int rechargetnselect = 2130838374;

	/**
	 * Mirrors the blue_ block: red_clf to red_xym are 2130838375 to 2130838380, exactly 766 above
	 * their blue_ counterparts. That offset holds only while the number of fields sorted between
	 * the two blocks stays the same.
	 */
	public final static int red_clf = 2130838375;

	public final static int red_clm = 2130838376;

	public final static int red_tqf = 2130838377;

	public final static int red_tqm = 2130838378;

	public final static int red_xyf = 2130838379;

	public final static int red_xym = 2130838380;

	public final static int redeem20131028 = 2130838381;

	public final static int redflag = 2130838382;

	/**
	 * refine_fail (2130838386) falls between refine3 (2130838385) and refinen1 (2130838389), so
	 * the refine1 to refine3 and refinen1 to refinen3 triples are not adjacent to each other.
	 */
	public final static int refine1 = 2130838383;

	public final static int refine2 = 2130838384;

	public final static int refine3 = 2130838385;

	public final static int refine_fail = 2130838386;

	public final static int refine_selector = 2130838387;

	public final static int refine_succ = 2130838388;

	public final static int refinen1 = 2130838389;

	public final static int refinen2 = 2130838390;

	public final static int refinen3 = 2130838391;

	public final static int register_checkbox_checked = 2130838392;

	public final static int register_checkbox_normal = 2130838393;

	public final static int register_checkboxselector = 2130838394;

	public final static int reporticon = 2130838395;

	public final static int reward_avatar_bg = 2130838396;

	public final static int reward_selector = 2130838397;

	public final static int reward_that_avatarbg = 2130838398;

	public final static int reward_that_complete = 2130838399;

	public final static int reward_that_completebg = 2130838400;

	public final static int reward_that_expbg = 2130838401;

	public final static int reward_that_recieved = 2130838402;

	public final static int reward_that_rolebg = 2130838403;

	public final static int reward_that_rolebgp = 2130838404;

	public final static int rewardclosebg = 2130838405;

	public final static int ring = 2130838406;

	public final static int rmb = 2130838407;

	public final static int rock1_type = 2130838408;

	public final static int rockmoneytokenbasic = 2130838409;

	public final static int rockmoneytokenmiddle = 2130838410;

	public final static int role_army_female = 2130838411;

	public final static int role_army_male = 2130838412;

	public final static int role_bg = 2130838413;

	public final static int role_data_click = 2130838414;

	public final static int role_data_seletor = 2130838415;

	public final static int role_swords_female = 2130838416;

	public final static int role_swords_male = 2130838417;

	public final static int role_taoist_female = 2130838418;

	public final static int role_taoist_male = 2130838419;

	public final static int rolebg = 2130838420;

	public final static int roledata = 2130838421;

	public final static int roleskill_equipt = 2130838422;

	public final static int roleskill_itemn = 2130838423;

	public final static int roleskill_itemp = 2130838424;

	public final static int roleupbg = 2130838425;

	/**
	 * rotate_00000 to rotate_00007 are eight consecutive values, 2130838426 to 2130838433, with
	 * suffix and offset matching one to one.
	 */
	public final static int rotate_00000 = 2130838426;

	public final static int rotate_00001 = 2130838427;

	public final static int rotate_00002 = 2130838428;

	public final static int rotate_00003 = 2130838429;

	public final static int rotate_00004 = 2130838430;

	public final static int rotate_00005 = 2130838431;

	public final static int rotate_00006 = 2130838432;

	public final static int rotate_00007 = 2130838433;

	public final static int rumor = 2130838434;

	public final static int rumorn = 2130838435;

	public final static int rumorp = 2130838436;

	public final static int runtrader = 2130838437;

	public final static int rwsxbt = 2130838438;

	public final static int rwxzgb = 2130838439;

	/**
	 * The s suffixes rise by 4 from 008 to 056 while the values rise by 1, giving 13 values from
	 * 2130838440 to 2130838452. s032 is 2130838440 + (32 - 8) / 4 = 2130838446.
	 */
	public final static int s008 = 2130838440;

	public final static int s012 = 2130838441;

	public final static int s016 = 2130838442;

	public final static int s020 = 2130838443;

	public final static int s024 = 2130838444;

	public final static int s028 = 2130838445;

	public final static int s032 = 2130838446;

	public final static int s036 = 2130838447;

	public final static int s040 = 2130838448;

	public final static int s044 = 2130838449;

	public final static int s048 = 2130838450;

	public final static int s052 = 2130838451;

	public final static int s056 = 2130838452;

	public final static int savatar = 2130838453;

	public final static int schoolchannel = 2130838454;

	public final static int score_flag_blue = 2130838455;

	public final static int score_flag_red = 2130838456;

	public final static int score_panel = 2130838457;

	public final static int screenbottom = 2130838458;

	/**
	 * screencenter (2130838459) and screencentre (2130838460) are two separate fields with
	 * separate values; e sorts before r.
	 */
	public final static int screencenter = 2130838459;

	public final static int screencentre = 2130838460;

	public final static int screenhead = 2130838461;

	public final static int searchbar = 2130838462;

	public final static int sec_button_n = 2130838463;

	public final static int sec_button_p = 2130838464;

	public final static int sec_button_selector = 2130838465;

	public final static int sectionbgn = 2130838466;

	public final static int sectionbgp = 2130838467;

	public final static int sectionselector = 2130838468;

	public final static int seep = 2130838469;

	public final static int seepclick = 2130838470;

	public final static int selectanimation = 2130838471;

	public final static int selectbg = 2130838472;

	public final static int selectcln = 2130838473;

	public final static int selectclnclick = 2130838474;

	public final static int selectclnv = 2130838475;

	public final static int selectclnvclick = 2130838476;

	public final static int selected = 2130838477;

	public final static int selector11 = 2130838478;

	public final static int selector13 = 2130838479;

	public final static int selector16 = 2130838480;

	public final static int selector17 = 2130838481;

	public final static int selector18 = 2130838482;

	public final static int selector19 = 2130838483;

	public final static int selector7 = 2130838484;

	public final static int selector_trader_item = 2130838485;

	public final static int selector_trader_keyboard = 2130838486;

	public final static int selectright = 2130838487;

	public final static int selecttop = 2130838488;

	public final static int selecttqn = 2130838489;

	public final static int selecttqnclick = 2130838490;

	public final static int selecttqnv = 2130838491;

	public final static int selecttqnvclick = 2130838492;

	public final static int selectxyn = 2130838493;

	public final static int selectxynclick = 2130838494;

	public final static int selectxynv = 2130838495;

	public final static int selectxynvclick = 2130838496;

	public final static int serbar = 2130838497;

	public final static int serverlist_itembgn = 2130838498;

	public final static int serverlist_itembgp = 2130838499;

	public final static int shape_white2yellow = 2130838500;

	public final static int shengji = 2130838501;

	public final static int shine_bottom = 2130838502;

	public final static int shortbtnselector = 2130838503;

	public final static int shouldes = 2130838504;

	public final static int showmapname_bg = 2130838505;

	public final static int simiritibottom = 2130838506;

	public final static int simiritinoup = 2130838507;

	public final static int simiritiyesup = 2130838508;

	public final static int singlefinished = 2130838509;

	public final static int skill_equipt = 2130838510;

	public final static int skilldefault = 2130838511;

	public final static int skilllvup = 2130838512;

	public final static int skillstudy = 2130838513;

	public final static int sleep20131028 = 2130838514;

	public final static int sleepn20131028 = 2130838515;

	public final static int sleepp20131028 = 2130838516;

	public final static int small_btn_n = 2130838517;

	public final static int small_btn_p = 2130838518;

	public final static int smallbtnselector = 2130838519;

	public final static int social20131028 = 2130838520;

	public final static int social_army_female = 2130838521;

	public final static int social_army_male = 2130838522;

	public final static int social_cancel_selector = 2130838523;

	public final static int social_swords_female = 2130838524;

	public final static int social_swords_male = 2130838525;

	public final static int social_taoist_female = 2130838526;

	public final static int social_taoist_male = 2130838527;

	public final static int socialcontent = 2130838528;

	public final static int socialn = 2130838529;

	public final static int socialn20131028 = 2130838530;

	public final static int socialnewn = 2130838531;

	public final static int socialnewp = 2130838532;

	public final static int socialp = 2130838533;

	public final static int socialp20131028 = 2130838534;

	public final static int socialseln = 2130838535;

	public final static int socialseln_gray = 2130838536;

	public final static int socialselp = 2130838537;

	public final static int socialsrollbar = 2130838538;

	public final static int socialsrollbarbg = 2130838539;

	public final static int speedadd = 2130838540;

	public final static int speedcut = 2130838541;

	public final static int spinnericon = 2130838542;

	public final static int spinnericon_n = 2130838543;

	public final static int spinnericon_p = 2130838544;

	public final static int sqn = 2130838545;

	public final static int sqp = 2130838546;

	public final static int srt = 2130838547;

	public final static int star = 2130838548;

	public final static int star_rating_full = 2130838549;

	public final static int star_reward_progress = 2130838550;

	public final static int start_reward_progress = 2130838551;

	public final static int start_reward_progressbg = 2130838552;

	public final static int startclock = 2130838553;

	public final static int starthalf = 2130838554;

	public final static int strengthadd = 2130838555;

	public final static int strengthcut = 2130838556;

	public final static int strengthen_back = 2130838557;

	public final static int strengthen_bar_bg = 2130838558;

	public final static int strengthen_circle = 2130838559;

	public final static int strengthen_lvup_bg = 2130838560;

	public final static int strengthen_lvup_okbg = 2130838561;

	public final static int strengthen_showbg = 2130838562;

	public final static int strengthenn = 2130838563;

	public final static int strengthenp = 2130838564;

	public final static int summon20131028 = 2130838565;

	/**
	 * summon_01 to summon_04 hold 2130838566 to 2130838569 in suffix order.
	 */
	public final static int summon_01 = 2130838566;

	public final static int summon_02 = 2130838567;

	public final static int summon_03 = 2130838568;

	public final static int summon_04 = 2130838569;

	public final static int summonn20131028 = 2130838570;

	public final static int summonp20131028 = 2130838571;

	public final static int summontimebg = 2130838572;

	/**
	 * The two-digit suffixes keep digit order and sort order the same, so svip01 + 11 =
	 * 2130838584, the value of svip12.
	 */
	public final static int svip01 = 2130838573;

	public final static int svip02 = 2130838574;

	public final static int svip03 = 2130838575;

	public final static int svip04 = 2130838576;

	public final static int svip05 = 2130838577;

	public final static int svip06 = 2130838578;

	public final static int svip07 = 2130838579;

	public final static int svip08 = 2130838580;

	public final static int svip09 = 2130838581;

	public final static int svip10 = 2130838582;

	public final static int svip11 = 2130838583;

	public final static int svip12 = 2130838584;

	public final static int sword = 2130838585;

	public final static int sysmessage = 2130838586;

	public final static int systembtnselector = 2130838587;

	public final static int systemcancel = 2130838588;

	public final static int systemchanel = 2130838589;

	public final static int systemn = 2130838590;

	public final static int systemp = 2130838591;

	public final static int systemselector = 2130838592;

	public final static int taskbox_bottom = 2130838593;

	public final static int taskbox_content = 2130838594;

	public final static int taskbox_head = 2130838595;

	public final static int taskcontent = 2130838596;

	public final static int taskmove = 2130838597;

	public final static int taskn = 2130838598;

	public final static int taskp = 2130838599;

	public final static int taskplus = 2130838600;

	public final static int tasksubtract = 2130838601;

	public final static int tdk = 2130838602;

	public final static int teach_select = 2130838603;

	/**
	 * teacharrow001 to teacharrow004 hold 2130838604 to 2130838607.
	 */
	public final static int teacharrow001 = 2130838604;

	public final static int teacharrow002 = 2130838605;

	public final static int teacharrow003 = 2130838606;

	public final static int teacharrow004 = 2130838607;

	public final static int teachmsgbg = 2130838608;

	/**
	 * Here the suffixes step by 10 (011 to 041) while the values step by 1, from 2130838609 to
	 * 2130838612.
	 */
	public final static int teachwfg011 = 2130838609;

	public final static int teachwfg021 = 2130838610;

	public final static int teachwfg031 = 2130838611;

	public final static int teachwfg041 = 2130838612;

	public final static int teamf20131028 = 2130838613;

	public final static int teamfn20131028 = 2130838614;

	public final static int teamfp20131028 = 2130838615;

	public final static int telekinesisadd = 2130838616;

	public final static int telekinesiscut = 2130838617;

	public final static int tenpay = 2130838618;

	public final static int test_icon_plus = 2130838619;

	public final static int test_menu_button = 2130838620;

	/**
	 * timingboss_bossname0 to timingboss_bossname2 hold 2130838621 to 2130838623, so the trailing
	 * digit equals the offset from the first.
	 */
	public final static int timingboss_bossname0 = 2130838621;

	public final static int timingboss_bossname1 = 2130838622;

	public final static int timingboss_bossname2 = 2130838623;

	public final static int timingboss_level = 2130838624;

	public final static int timingboss_unstarttipsbg = 2130838625;

	public final static int title_bg = 2130838626;

	public final static int tomorrow = 2130838627;

	public final static int toprankminebg = 2130838628;

	public final static int toprankn = 2130838629;

	public final static int toprankp = 2130838630;

	public final static int totallevel = 2130838631;

	public final static int totalleveln = 2130838632;

	public final static int totallevelp = 2130838633;

	public final static int trace_bg = 2130838634;

	public final static int trader_item_bg = 2130838635;

	public final static int trader_item_bgp = 2130838636;

	public final static int trader_item_price_bg = 2130838637;

	/**
	 * trader_keyboard_0 to trader_keyboard_9 hold 2130838638 to 2130838647 in digit order.
	 * trader_keyboard_arrow_left follows at 2130838648, and trader_keyboard_c comes later at
	 * 2130838652, after the bg, btnn and btnp names.
	 */
	public final static int trader_keyboard_0 = 2130838638;

	public final static int trader_keyboard_1 = 2130838639;

	public final static int trader_keyboard_2 = 2130838640;

	public final static int trader_keyboard_3 = 2130838641;

	public final static int trader_keyboard_4 = 2130838642;

	public final static int trader_keyboard_5 = 2130838643;

	public final static int trader_keyboard_6 = 2130838644;

	public final static int trader_keyboard_7 = 2130838645;

	public final static int trader_keyboard_8 = 2130838646;

	public final static int trader_keyboard_9 = 2130838647;

	public final static int trader_keyboard_arrow_left = 2130838648;

	public final static int trader_keyboard_bg = 2130838649;

	public final static int trader_keyboard_btnn = 2130838650;

	public final static int trader_keyboard_btnp = 2130838651;

	public final static int trader_keyboard_c = 2130838652;

	public final static int trader_keyboard_coin_bg = 2130838653;

	public final static int trader_keyboard_input_bg = 2130838654;

	public final static int trader_shop_underline = 2130838655;

	public final static int transparentbg = 2130838656;

	public final static int trousers = 2130838657;

	public final static int uc_iocn_rightop = 2130838658;

	public final static int uc_user_center_bg = 2130838659;

	public final static int uc_user_center_stair = 2130838660;

	public final static int un_open_bg = 2130838661;

	public final static int updata_logo = 2130838662;

	public final static int updata_progressbar_bg = 2130838663;

	public final static int updata_progressbar_mask = 2130838664;

	public final static int updata_progressbar_rate = 2130838665;

	public final static int updata_progressbar_style = 2130838666;

	public final static int updatafactionbg = 2130838667;

	public final static int vcutline = 2130838668;

	/**
	 * vip (2130838669) comes before vip1 because it is a prefix of it.
	 */
	public final static int vip = 2130838669;

	/**
	 * With one- and two-digit suffixes mixed, the sort order is vip1, vip10, vip11, vip12, vip2
	 * and so on up to vip9. So vip12 is 2130838673 while vip2 is 2130838674, and vip1 + 1 gives
	 * vip10, not vip2.
	 */
	public final static int vip1 = 2130838670;

	public final static int vip10 = 2130838671;

	public final static int vip11 = 2130838672;

	public final static int vip12 = 2130838673;

	public final static int vip2 = 2130838674;

	public final static int vip3 = 2130838675;

	public final static int vip4 = 2130838676;

	public final static int vip5 = 2130838677;

	public final static int vip6 = 2130838678;

	public final static int vip7 = 2130838679;

	public final static int vip8 = 2130838680;

	public final static int vip9 = 2130838681;

	public final static int vip_logo = 2130838682;

	public final static int vip_lv_bg = 2130838683;

	public final static int vip_lv_sbg = 2130838684;

	public final static int vip_progress = 2130838685;

	public final static int vip_progressbg = 2130838686;

	public final static int vsgreenbg = 2130838687;

	public final static int vsorgenbg = 2130838688;

	public final static int waist = 2130838689;

	public final static int wakanadd = 2130838690;

	public final static int wakancut = 2130838691;

	public final static int wanted = 2130838692;

	public final static int wantedn = 2130838693;

	public final static int wantedp = 2130838694;

	public final static int wdjk = 2130838695;

	public final static int wgj_logo = 2130838696;

	public final static int whitequalitybg = 2130838697;

	public final static int win = 2130838698;

	public final static int wipe_common_selector = 2130838699;

	public final static int wipe_quick_selector = 2130838700;

	public final static int wipe_sheep = 2130838701;

	public final static int worldchanel = 2130838702;

	public final static int wrist = 2130838703;

	/**
	 * x_001, x_002, x_003 and x_030 take four consecutive values, 2130838704 to 2130838707. The
	 * jump from 003 to 030 in the names leaves no gap in the values.
	 */
	public final static int x_001 = 2130838704;

	public final static int x_002 = 2130838705;

	public final static int x_003 = 2130838706;

	public final static int x_030 = 2130838707;

	public final static int xct = 2130838708;

	public final static int xctbg = 2130838709;

	public final static int yellowarrows = 2130838710;

	public final static int yellowclock = 2130838711;

	public final static int yellowquality = 2130838712;

	public final static int yfyn = 2130838713;

	public final static int yfyp = 2130838714;

	public final static int yp = 2130838715;

	public final static int yptwo = 2130838716;

	public final static int zcsr = 2130838717;

	public final static int zfyn = 2130838718;

	public final static int zfyp = 2130838719;

	public final static int zhanli = 2130838720;

	public final static int zkn = 2130838721;

	/**
	 * Highest value, and the 1219th field, since 2130838722 - 2130837504 = 1218. It sits 16644925
	 * below Integer.MAX_VALUE (2147483647), so every value fits in an int with room to spare.
	 */
	public final static int zkp = 2130838722;

}

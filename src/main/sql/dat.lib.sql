-- dat.lib: the game's configuration database (read by game.data.GameDatabase through GameDataReader).
-- The smallest world the jobs need: two maps joined by portals, the NPCs of the town, a monster and its
-- boss, a main quest and a cycle quest, a few items of each kind, one pet line, one dungeon.
-- Columns are those the code selects; ids are listed in the project's notes for the stand-in server.

-- Frame animations: one row per frame. texture = atlas XML in texture/, tid = sprite index in it.
-- time = how long the frame shows, in game ticks (ElapsedTimer counts GameLogic frames, 16 ms each).
CREATE TABLE animation(id INTEGER, texture TEXT, centerx INTEGER, centery INTEGER, tid INTEGER, time INTEGER,
  dorder INTEGER, ox INTEGER, oy INTEGER, sound TEXT, _order INTEGER);
INSERT INTO animation VALUES
-- hero: 1001 on the map (walk/wait), 1002 in battle (wait), 1003 battle attack (with a sound)
(1001,'hero.xml',24,90,0,6,0,0,0,NULL,1),(1001,'hero.xml',24,90,0,6,0,0,-2,NULL,2),
(1002,'hero.xml',24,90,0,6,0,0,0,NULL,1),(1002,'hero.xml',24,90,0,6,0,0,-2,NULL,2),
(1003,'hero.xml',24,90,0,5,0,0,0,'hit.ogg',1),(1003,'hero.xml',24,90,0,5,0,8,0,NULL,2),
-- weapon and wing layers
(1011,'weapon.xml',8,80,0,6,0,0,0,NULL,1),(1011,'weapon.xml',8,80,0,6,0,0,-2,NULL,2),
-- NPCs
(1021,'npc.xml',24,90,0,8,0,0,0,NULL,1),(1021,'npc.xml',24,90,0,8,0,0,-1,NULL,2),
-- monster (1031 map/battle wait, 1032 battle attack) and boss (1041, 1042)
(1031,'monster.xml',32,60,0,6,0,0,0,NULL,1),(1031,'monster.xml',32,60,0,6,0,0,-2,NULL,2),
(1032,'monster.xml',32,60,0,5,0,0,0,'hit.ogg',1),(1032,'monster.xml',32,60,0,5,0,-8,0,NULL,2),
(1041,'boss.xml',48,90,0,6,0,0,0,NULL,1),(1041,'boss.xml',48,90,0,6,0,0,-2,NULL,2),
(1042,'boss.xml',48,90,0,5,0,0,0,'hit.ogg',1),(1042,'boss.xml',48,90,0,5,0,-8,0,NULL,2),
-- gatherable herb
(1071,'herb.xml',16,30,0,12,0,0,0,NULL,1),(1071,'herb.xml',16,30,0,12,0,0,-1,NULL,2),
-- pet (summon and battle)
(1051,'pet.xml',20,36,0,6,0,0,0,NULL,1),(1051,'pet.xml',20,36,0,6,0,0,-2,NULL,2),
-- skill effects: 1061 on the caster, 1062 on the target
(1061,'effect.xml',32,32,0,4,0,0,0,NULL,1),(1061,'effect.xml',32,32,0,4,0,0,0,NULL,2),
(1062,'effect.xml',32,48,0,4,0,0,0,'hit.ogg',1),(1062,'effect.xml',32,48,0,4,0,0,0,NULL,2),
-- map decoration (town.tmx layer1) and the portal
(120,'effect.xml',32,64,0,10,0,0,0,NULL,1),(120,'effect.xml',32,64,0,10,0,0,-4,NULL,2),
(6913,'portal.xml',32,16,0,8,0,0,0,NULL,1),(6913,'portal.xml',32,16,0,8,0,0,-2,NULL,2),
-- effects the code names: default 268435455, battle 110 9001 9003 9004 9037 9038 9039 200131 4100105,
-- map 6911 6912 9002 9008 9009 9017, NPC marks 9011-9015, UI 9022 9023 9030
(268435455,'effect.xml',32,32,0,4,0,0,0,NULL,1),(268435455,'effect.xml',32,32,0,4,0,0,0,NULL,2),
(110,'effect.xml',32,32,0,3,0,0,0,NULL,1),(110,'effect.xml',32,32,0,3,0,0,0,NULL,2),
(9001,'effect.xml',32,32,0,3,0,0,0,NULL,1),(9001,'effect.xml',32,32,0,3,0,0,0,NULL,2),
(9003,'effect.xml',32,32,0,3,0,0,0,NULL,1),(9003,'effect.xml',32,32,0,3,0,0,0,NULL,2),
(9004,'effect.xml',32,32,0,3,0,0,0,NULL,1),(9004,'effect.xml',32,32,0,3,0,0,0,NULL,2),
(9039,'effect.xml',32,32,0,3,0,0,0,NULL,1),(9039,'effect.xml',32,32,0,3,0,0,0,NULL,2),
(9037,'effect.xml',32,32,0,3,0,0,0,NULL,1),(9037,'effect.xml',32,32,0,3,0,0,0,NULL,2),
(9038,'effect.xml',32,32,0,3,0,0,0,NULL,1),(9038,'effect.xml',32,32,0,3,0,0,0,NULL,2),
(200131,'effect.xml',32,48,0,4,0,0,0,NULL,1),(200131,'effect.xml',32,48,0,4,0,0,0,NULL,2),
(4100105,'monster.xml',32,60,0,6,0,0,0,NULL,1),(4100105,'monster.xml',32,60,0,6,0,0,0,NULL,2),
(6911,'effect.xml',32,32,0,4,0,0,0,NULL,1),(6911,'effect.xml',32,32,0,4,0,0,0,NULL,2),
(6912,'effect.xml',32,32,0,4,0,0,0,NULL,1),(6912,'effect.xml',32,32,0,4,0,0,0,NULL,2),
(9002,'effect.xml',32,32,0,4,0,0,0,NULL,1),(9002,'effect.xml',32,32,0,4,0,0,0,NULL,2),
(9008,'effect.xml',32,120,0,6,0,0,0,NULL,1),(9008,'effect.xml',32,120,0,6,0,0,0,NULL,2),
(9009,'effect.xml',32,120,0,6,0,0,0,NULL,1),(9009,'effect.xml',32,120,0,6,0,0,0,NULL,2),
(9017,'effect.xml',32,32,0,6,0,0,0,NULL,1),(9017,'effect.xml',32,32,0,6,0,0,0,NULL,2),
(9011,'effect.xml',32,130,0,8,0,0,0,NULL,1),(9011,'effect.xml',32,130,0,8,0,0,-4,NULL,2),
(9012,'effect.xml',32,130,0,8,0,0,0,NULL,1),(9012,'effect.xml',32,130,0,8,0,0,-4,NULL,2),
(9013,'effect.xml',32,130,0,8,0,0,0,NULL,1),(9013,'effect.xml',32,130,0,8,0,0,-4,NULL,2),
(9014,'effect.xml',32,130,0,8,0,0,0,NULL,1),(9014,'effect.xml',32,130,0,8,0,0,-4,NULL,2),
(9015,'effect.xml',32,130,0,8,0,0,0,NULL,1),(9015,'effect.xml',32,130,0,8,0,0,-4,NULL,2),
(9022,'effect.xml',32,32,0,4,0,0,0,NULL,1),(9022,'effect.xml',32,32,0,4,0,0,0,NULL,2),
(9023,'effect.xml',32,32,0,4,0,0,0,NULL,1),(9023,'effect.xml',32,32,0,4,0,0,0,NULL,2),
(9030,'effect.xml',32,32,0,4,0,0,0,NULL,1),(9030,'effect.xml',32,32,0,4,0,0,0,NULL,2);

-- Sprite models. content = 18 animation ids: walk x4, wait x4, battle wait x2, attack x2, B-attack x2,
-- far attack x2, died x2. avatar = picture in pic/.
CREATE TABLE spritemodel(id INTEGER, width INTEGER, height INTEGER, content TEXT, avatar TEXT);
INSERT INTO spritemodel VALUES
(21101,48,96,'1001;1001;1001;1001;1001;1001;1001;1001;1002;1002;1003;1003;1003;1003;1003;1003;1002;1002','M_21101.png'),
(22101,48,96,'1001;1001;1001;1001;1001;1001;1001;1001;1002;1002;1003;1003;1003;1003;1003;1003;1002;1002','M_22101.png'),
(21201,48,96,'1001;1001;1001;1001;1001;1001;1001;1001;1002;1002;1003;1003;1003;1003;1003;1003;1002;1002','M_21201.png'),
(22201,48,96,'1001;1001;1001;1001;1001;1001;1001;1001;1002;1002;1003;1003;1003;1003;1003;1003;1002;1002','M_22201.png'),
(21301,48,96,'1001;1001;1001;1001;1001;1001;1001;1001;1002;1002;1003;1003;1003;1003;1003;1003;1002;1002','M_21301.png'),
(22301,48,96,'1001;1001;1001;1001;1001;1001;1001;1001;1002;1002;1003;1003;1003;1003;1003;1003;1002;1002','M_22301.png'),
(31101,16,80,'1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011','M_21101.png'),
(32101,16,80,'1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011','M_22101.png'),
(31201,16,80,'1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011','M_21201.png'),
(32201,16,80,'1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011','M_22201.png'),
(31301,16,80,'1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011','M_21301.png'),
(32301,16,80,'1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011','M_22301.png'),
(322401,16,80,'1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011;1011','M_22201.png'),
(41001,40,40,'1051;1051;1051;1051;1051;1051;1051;1051;1051;1051;1051;1051;1051;1051;1051;1051;1051;1051','M_41001.png'),
(51001,64,64,'1031;1031;1031;1031;1031;1031;1031;1031;1031;1031;1032;1032;1032;1032;1032;1032;1031;1031','M_51001.png'),
(51002,96,96,'1041;1041;1041;1041;1041;1041;1041;1041;1041;1041;1042;1042;1042;1042;1042;1042;1041;1041','M_51002.png'),
(71001,32,32,'1071;1071;1071;1071;1071;1071;1071;1071;1071;1071;1071;1071;1071;1071;1071;1071;1071;1071','I_herb.png'),
(61001,48,96,'1021;1021;1021;1021;1021;1021;1021;1021;1021;1021;1021;1021;1021;1021;1021;1021;1021;1021','M_61001.png');

-- Skill visuals (battle): icon + ".png" in pic/.
CREATE TABLE skillspecific(id INTEGER, name TEXT, kind INTEGER, count INTEGER, useranmid INTEGER, sceneanmid INTEGER,
  targetanmid INTEGER, icon TEXT, iscenterplay INTEGER, special TEXT);
INSERT INTO skillspecific VALUES
(2001,'Slash',1,1,1061,0,1062,'S_slash',0,NULL),
(2002,'Guard',2,1,1061,0,1062,'S_guard',0,NULL);

-- Skill levels (pet and role skills). nextlv = the role level this skill level needs.
CREATE TABLE skills(id INTEGER, lv INTEGER, name TEXT, type INTEGER, consumable INTEGER, star INTEGER, gap INTEGER,
  describle TEXT, nextlv INTEGER, rangetype INTEGER, costexp INTEGER, costcoin INTEGER);
INSERT INTO skills VALUES
(2001,1,'Slash',1,10,1,0,'Strikes one enemy for 120% damage.',1,1,0,0),
(2001,2,'Slash',1,10,1,0,'Strikes one enemy for 140% damage.',5,1,100,500),
(2002,1,'Guard',2,20,2,2,'Raises defence by 20% for 2 turns.',1,2,0,0),
(2002,2,'Guard',2,20,2,2,'Raises defence by 30% for 2 turns.',5,2,150,800);

-- Maps. filename = TMX in map/, mapname = map-name banner in pic/, mapmask = mask base in map/ and maskmap/,
-- bgmfile = music in music/.
CREATE TABLE mapdata(id INTEGER, name TEXT, filename TEXT, country INTEGER, mapname TEXT, mapmask TEXT, bgmfile TEXT);
INSERT INTO mapdata VALUES
(1,'Town','town.tmx',0,'mapname_town.png','town.mapmask','town.ogg'),
(2,'Field','field.tmx',0,'mapname_field.png','field.mapmask','field.ogg'),
(3,'Battlefield','war.tmx',0,'mapname_field.png','war.mapmask','field.ogg'),
(4,'Boss lair','war.tmx',0,'mapname_field.png','war.mapmask','field.ogg');

-- NPCs and scene objects. function: '' talk, 'c' portal, 'e' trader, 'f' collect, 'mr' cycle task,
-- 'icc' caravan, 'mrw' bounty orders, 'maw' arrest warrants, 'tgt' faction mission, 'yw' sect competition,
-- 'zhs' the bet on it.
-- talkmsg = portrait picture, face = the text of R.string face_*.
CREATE TABLE mapobject(id INTEGER, mapid INTEGER, mapname TEXT, posx INTEGER, posy INTEGER, name TEXT, talkmsg TEXT,
  function TEXT, avatar TEXT, modelid INTEGER, face TEXT, level INTEGER);
INSERT INTO mapobject VALUES
(101,1,'Town',8,14,'Elder','NPC_101.png','','NPC_101.png',61001,'left down',1),
(102,1,'Town',8,28,'To the field','','c','',61001,'left down',0),
(103,1,'Town',4,18,'Merchant','NPC_101.png','e','NPC_101.png',61001,'right down',1),
(104,1,'Town',12,18,'Herb','','f','',71001,'left down',0),
(105,1,'Town',4,22,'Courier','NPC_101.png','mr','NPC_101.png',61001,'right down',1),
(106,1,'Town',12,22,'Caravan master','NPC_101.png','icc','NPC_101.png',61001,'left down',1),
(107,1,'Town',4,26,'Bounty board','NPC_107.png','mrw','NPC_107.png',61001,'left up',0),
(108,1,'Town',12,26,'Constable','NPC_101.png','maw','NPC_101.png',61001,'left down',1),
(109,1,'Town',6,10,'Envoy','NPC_107','tgt','NPC_107.png',61001,'right up',1),
(110,1,'Town',10,10,'Herald','NPC_101.png','yw','NPC_101.png',61001,'left up',1),
(111,1,'Town',12,14,'Bookmaker','NPC_101.png','zhs','NPC_101.png',61001,'left down',1),
(112,1,'Town',4,14,'Beast tamer','NPC_101.png','cc','NPC_101.png',61001,'right down',1),
(201,2,'Field',8,3,'To the town','','c','',61001,'left up',0);

-- Portal targets. event = ';'-separated ints.
CREATE TABLE transport(id INTEGER, mapid INTEGER, mapname TEXT, posx INTEGER, posy INTEGER, event TEXT, goods INTEGER,
  level INTEGER);
INSERT INTO transport VALUES
(102,2,'Field',8,6,'0',0,1),
(201,1,'Town',8,25,'0',0,1),
(103,4,'Boss lair',8,6,'0',0,1);

-- Visible map monsters and bosses (type 100 = reborn point, other = timed reborn).
CREATE TABLE lightmonster(id INTEGER, mapid INTEGER, mapname TEXT, posx INTEGER, posy INTEGER, round INTEGER,
  monstername TEXT, monstertalk TEXT, modelid INTEGER, title TEXT, level INTEGER, compages INTEGER,
  returntime INTEGER, face TEXT, type INTEGER);
INSERT INTO lightmonster VALUES
(401,2,'Field',8,16,1,'Wolf king','Grr!',51002,'Boss',5,1,60,'left down',1),
(402,4,'Boss lair',8,12,1,'Wolf king','Grr!',51002,'Boss',5,1,60,'left down',100);

-- Client monster names and models.
CREATE TABLE clientmonster(id INTEGER, name TEXT, mid INTEGER);
INSERT INTO clientmonster VALUES (301,'Wolf',51001),(302,'Wolf king',51002);

-- Pet and monster attributes (loadFusionInfo). petfusiontmonumber = maximum fusion count.
CREATE TABLE monstermodel(id INTEGER, power INTEGER, health INTEGER, magic INTEGER, speed INTEGER, thought INTEGER,
  life INTEGER, type INTEGER, suggestion TEXT, trade INTEGER, petfusiontmonumber INTEGER);
INSERT INTO monstermodel VALUES
(41001,12,10,8,11,9,120,1,'A quick fighter for the front row.',1,3),
(41002,9,13,12,8,10,150,2,'A sturdy guard for the back row.',1,3);

-- Every item: icon = pic/<iconID>.png; masterType 1-3 = equipment (equip_info), others consumable_info.
CREATE TABLE item_info(itemID INTEGER, itemName TEXT, iconID TEXT, masterType INTEGER, slaveType INTEGER);
INSERT INTO item_info VALUES
(1001,'Wooden sword','I_sword',1,1),(1002,'Cloth robe','I_robe',2,1),(1003,'Copper ring','I_ring',3,1),
(1004,'Iron sword','I_sword',1,1),
(4012,'Strengthen stone','I_stone',4,5),(4077,'Strengthen stone pack','I_stone',4,5),(4083,'Gift box','I_box',4,2),
(4090,'Lucky fruit','I_herb',4,6),(4101,'Healing potion','I_potion',4,1),(4464,'Money tree token','I_coin',4,9),
(4467,'Refine lock','I_stone',4,5),(4471,'VIP card','I_book',4,12),
(4752,'Novice weapon chest','I_box',4,3),(4754,'Red fruit','I_herb',4,10),(4756,'Pet skill book','I_book',4,13),
(4801,'Pet egg','I_egg',4,10),(4810,'Return scroll','I_book',4,11),(4900,'Healing herb','I_herb',5,1),
(5009,'Town token','I_coin',4,9),(5010,'Province token','I_coin',4,9),(5011,'Country token','I_coin',4,9);

-- Type names, keyed by masterType*1000+slaveType (equipType/subType, propType/propSubType).
CREATE TABLE item_type(masterType INTEGER, slaveType INTEGER, typeName TEXT);
INSERT INTO item_type VALUES
(1,1,'Sword'),(2,1,'Robe'),(3,1,'Ring'),(4,1,'Potion'),(4,2,'Gift box'),(4,3,'Chest'),(4,5,'Stone'),(4,6,'Fruit'),
(4,8,'Pet food'),(4,9,'Token'),(4,10,'Pet egg'),(4,11,'Scroll'),(4,12,'Card'),(4,13,'Skill book'),(5,1,'Material');

-- Equipment templates. place: 1 weapon, 4 clothes, 6 ring; sex0model/sex1model = sprite models.
CREATE TABLE equip_info(id INTEGER, name TEXT, gang INTEGER, place INTEGER, equipType INTEGER, subType INTEGER,
  equipLevel INTEGER, sex INTEGER, useLevel INTEGER, star INTEGER, minPhysicalAttack INTEGER,
  maxPhysicalAttack INTEGER, minMagicAttack INTEGER, maxMagicAttack INTEGER, magicDefense INTEGER,
  physicalDefense INTEGER, life INTEGER, power INTEGER, inspiration INTEGER, health INTEGER, speed INTEGER,
  mind INTEGER, hit INTEGER, dodge INTEGER, critical INTEGER, criticalDefense INTEGER, assist INTEGER,
  defenseDestory INTEGER, description TEXT, sellPrice INTEGER, durability INTEGER, maxStrength INTEGER,
  sex0model INTEGER, sex1model INTEGER);
INSERT INTO equip_info VALUES
(1001,'Wooden sword',0,1,1,1,1,0,1,1,5,8,2,4,0,0,0,2,0,0,0,0,5,0,2,0,0,0,'A practice sword of hard oak.',20,100,10,32201,31201),
(1002,'Cloth robe',0,4,2,1,1,0,1,1,0,0,0,0,4,6,30,0,0,2,0,0,0,3,0,2,0,0,'A plain travelling robe.',20,100,10,22201,21201),
(1003,'Copper ring',0,6,3,1,1,0,1,2,0,0,1,2,2,2,10,0,2,0,1,1,0,0,0,0,0,0,'A ring that steadies the mind.',30,100,10,0,0),
(1004,'Iron sword',0,1,1,1,10,0,10,3,18,26,6,10,0,0,0,6,0,0,0,0,12,0,5,0,0,2,'A well forged blade.',200,200,20,32201,31201);

-- Item templates (consumables). playType = sacrifice type (itemplaytype), chestID = container,
-- overlay > 0 = offered on the reward wheel of its playType (UseItemClickListener2).
CREATE TABLE consumable_info(id INTEGER, name TEXT, gang INTEGER, placeID INTEGER, propType INTEGER,
  propSubType INTEGER, equipLevel INTEGER, useLevel INTEGER, equipStar INTEGER, tradeFlag INTEGER,
  recoverLife INTEGER, buyPrice INTEGER, sellPrice INTEGER, description TEXT, gainStatusID INTEGER,
  statusDuration INTEGER, useWay INTEGER, triggerMissionID INTEGER, chestID INTEGER, petExp INTEGER,
  playerExp INTEGER, petProtoID INTEGER, petStar INTEGER, minAptitude INTEGER, maxAptitude INTEGER,
  minSavvy INTEGER, maxSavvy INTEGER, petSkillID INTEGER, learnableRace TEXT, composedItemID INTEGER,
  composeAmount INTEGER, overlay INTEGER, playType INTEGER, toUseWho INTEGER);
INSERT INTO consumable_info VALUES
(4012,'Strengthen stone',0,0,4,5,1,1,2,1,0,100,10,'Used to strengthen equipment.',0,0,0,0,0,0,0,0,0,0,0,0,0,0,'',0,0,0,0,0),
(4077,'Strengthen stone pack',0,0,4,5,1,1,3,1,0,500,50,'Five strengthen stones.',0,0,1,0,0,0,0,0,0,0,0,0,0,0,'',0,0,0,0,0),
(4083,'Gift box',0,0,4,2,1,1,2,0,0,0,0,'Open it to receive a small gift.',0,0,1,0,1,0,0,0,0,0,0,0,0,0,'',0,0,0,0,0),
(4090,'Lucky fruit',0,0,4,6,1,1,3,0,0,200,0,'Offer it to spin the reward wheel.',0,0,1,0,0,0,0,0,0,0,0,0,0,0,'',0,0,1,1,0),
(4101,'Healing potion',0,0,4,1,1,1,1,1,200,50,5,'Restores 200 life.',0,0,1,0,0,0,0,0,0,0,0,0,0,0,'',0,0,0,0,0),
(4464,'Money tree token',0,0,4,9,1,1,2,0,0,100,0,'Lets you shake the money tree once.',0,0,1,0,0,0,0,0,0,0,0,0,0,0,'',0,0,0,0,0),
(4467,'Refine lock',0,0,4,5,1,1,2,1,0,20,2,'Keeps the refine level when a refine fails.',0,0,0,0,0,0,0,0,0,0,0,0,0,0,'',0,0,0,0,0),
(4471,'VIP card',0,0,4,12,1,1,3,0,0,100,0,'Makes you VIP 1 for a day.',0,0,1,0,0,0,0,0,0,0,0,0,0,0,'',0,0,0,0,0),
(4752,'Novice weapon chest',0,0,4,3,1,1,2,0,0,10,0,'Holds a weapon for a new hero.',0,0,1,0,1,0,0,0,0,0,0,0,0,0,'',0,0,0,0,0),
(4754,'Red fruit',0,0,4,10,1,1,1,1,0,30,3,'Hatches into a pet.',0,0,1,0,0,100,0,0,0,0,0,0,0,0,'',0,0,0,0,1),
(4756,'Pet skill book',0,0,4,13,1,1,3,1,0,300,30,'Teaches a pet the skill Guard.',0,0,1,0,0,0,0,0,0,0,0,0,0,2002,'',0,0,0,0,1),
(4801,'Pet egg',0,0,4,10,1,1,3,1,0,500,50,'Hatches into a wolf cub.',0,0,1,0,0,0,0,41001,1,10,20,1,5,0,'',0,0,0,0,0),
(4810,'Return scroll',0,0,4,11,1,1,1,1,0,20,2,'Takes you back to the town.',0,0,1,0,0,0,0,0,0,0,0,0,0,0,'',0,0,0,0,0),
(4900,'Healing herb',0,0,5,1,1,1,1,1,0,0,1,'A herb the courier asked for.',0,0,0,0,0,0,0,0,0,0,0,0,0,0,'',0,0,0,0,0),
(5009,'Town token',0,0,4,9,1,1,2,0,0,0,0,'Publishes a town warrant at the constable.',0,0,0,0,0,0,0,0,0,0,0,0,0,0,'',0,0,0,0,0),
(5010,'Province token',0,0,4,9,1,1,3,0,0,0,0,'Publishes a province warrant at the constable.',0,0,0,0,0,0,0,0,0,0,0,0,0,0,'',0,0,0,0,0),
(5011,'Country token',0,0,4,9,1,1,4,0,0,0,0,'Publishes a country warrant at the constable.',0,0,0,0,0,0,0,0,0,0,0,0,0,0,'',0,0,0,0,0);

-- Gift boxes: giftsum, copper, eight item id/count pairs, three faction items. 1-3 item and arena boxes,
-- 16 first recharge, 19-25 login days, 26-30 online gifts, 42-44 tower rewards, 151-154 login gifts.
CREATE TABLE container(id INTEGER, giftsum INTEGER, copper INTEGER, itemsidone INTEGER, itemsumone INTEGER,
  itemsidtwo INTEGER, itemsumtwo INTEGER, itemsidthree INTEGER, itemsumthree INTEGER, itemsidfour INTEGER,
  itemsumfour INTEGER, itemsidfive INTEGER, itemsumfive INTEGER, itemsidsix INTEGER, itemsumsix INTEGER,
  itemsidseven INTEGER, itemsumseven INTEGER, itemsideight INTEGER, itemsumeight INTEGER, itemgangone INTEGER,
  itemgangtwo INTEGER, itemgangthree INTEGER);
INSERT INTO container VALUES
(1,10,1000,4101,5,4012,2,0,0,0,0,0,0,0,0,0,0,0,0,1001,1001,1001),
(2,20,2000,4101,10,4754,5,4083,1,0,0,0,0,0,0,0,0,0,0,1004,1004,1004),
(3,50,5000,4012,5,4801,1,1003,1,0,0,0,0,0,0,0,0,0,0,0,0,0),
(16,100,10000,1004,1,4012,5,4801,1,0,0,0,0,0,0,0,0,0,0,1001,1001,1001),
(19,0,500,4101,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
(20,0,1000,4101,3,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
(21,0,1500,4101,4,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
(22,0,2000,4101,5,4012,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
(23,0,2500,4101,6,4012,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
(24,0,3000,4101,7,4012,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
(25,0,3500,4101,8,4012,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
(26,0,200,4101,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
(27,0,400,4101,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
(28,0,600,4101,3,4754,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
(29,0,800,4101,4,4754,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
(30,0,1000,4101,5,4754,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
(42,0,300,4012,1,4101,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
(43,0,600,4012,2,4101,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
(44,0,900,4012,3,4101,2,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
(45,30,3000,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1004,1004,1004),
(151,0,1000,4083,1,4101,3,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
(152,0,2000,4083,1,4101,6,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
(153,0,3000,4083,1,4101,9,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
(154,0,4000,4083,1,4101,12,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0);

-- Reward lists shown for an item (reward wheel, pet-get draw): values > 0 are item ids.
CREATE TABLE itemplayshow(id INTEGER, reward1 INTEGER, reward2 INTEGER, reward3 INTEGER, reward4 INTEGER,
  reward5 INTEGER, reward6 INTEGER, reward7 INTEGER, reward8 INTEGER, reward9 INTEGER, reward10 INTEGER,
  reward11 INTEGER, reward12 INTEGER, reward13 INTEGER, reward14 INTEGER, reward15 INTEGER, reward16 INTEGER,
  reward17 INTEGER, reward18 INTEGER, reward19 INTEGER, reward20 INTEGER);
INSERT INTO itemplayshow VALUES
(4090,4101,4012,4083,4754,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
(4801,4801,4754,4756,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0);

-- Sacrifice rewards by type: reward 1 copper, 2 gold, 3 fate, else an item id.
CREATE TABLE itemplaytype(id INTEGER, reward1 INTEGER, sum1 INTEGER, reward2 INTEGER, sum2 INTEGER, reward3 INTEGER,
  sum3 INTEGER, reward4 INTEGER, sum4 INTEGER);
INSERT INTO itemplaytype VALUES (1,1,500,2,5,3,10,4101,2);

-- Mall tabs 1-4.
CREATE TABLE mall_item(tabType INTEGER, itemID INTEGER, gold INTEGER, cashGift INTEGER, buyLimit INTEGER, loc INTEGER,
  way INTEGER);
INSERT INTO mall_item VALUES
(1,4101,5,5,0,1,1),(1,4012,10,10,0,2,1),(2,4754,8,8,0,1,1),(2,4801,50,50,1,2,1),
(3,4083,20,20,0,1,1),(3,4464,10,10,5,2,1),(4,4752,1,1,1,1,1),(4,4077,45,45,0,2,1);

-- Main quests. jobs = ';'-separated singlemission ids; talk_* and describe are dialogue ids;
-- end_npcid is a mapobject id; reward_prop_<faction> for factions 1 (canglong), 2 (taiqing), 3 (xiayin).
CREATE TABLE mission(id INTEGER, name TEXT, type INTEGER, limit_beforid INTEGER, limit_nextid INTEGER,
  limit_level INTEGER, limit_gamg INTEGER, limit_count INTEGER, start_mapid INTEGER, start_mapname TEXT,
  start_npcid INTEGER, start_npcname TEXT, end_mapid INTEGER, end_mapname TEXT, end_npcid INTEGER,
  end_npcname TEXT, talk_receive INTEGER, jobs TEXT, describe INTEGER, talk_received INTEGER, talk_revert INTEGER,
  rwd_missionitem INTEGER, missiondifficulty INTEGER, missionbestlevel INTEGER, rwd_exp INTEGER, rwd_gold INTEGER,
  rwd_items TEXT, rwd_itemsels TEXT, reward_prop_canglong INTEGER, reward_prop_taiqing INTEGER,
  reward_prop_xiayin INTEGER, script INTEGER);
INSERT INTO mission VALUES
(1,'First steps',1,0,2,1,0,1,1,'Town',101,'Elder',1,'Town',101,'Elder',1,'1001;1002',4,2,3,0,1,1,100,200,'4101','0',1001,1001,1001,0),
(2,'Open your bag',1,1,0,1,0,1,1,'Town',101,'Elder',1,'Town',101,'Elder',5,'1005',10,6,7,0,1,1,50,100,'4083','0',0,0,0,0),
(3,'Your name',1,0,0,1,0,1,1,'Town',101,'Elder',1,'Town',101,'Elder',1,'1000',4,2,3,0,1,1,0,0,'','0',0,0,0,0),
(4,'Keep your account',1,0,0,1,0,1,1,'Town',101,'Elder',1,'Town',101,'Elder',1,'1006',4,2,3,0,1,1,0,0,'','0',0,0,0,0),
(5,'A bag of your own',1,0,0,1,0,1,1,'Town',101,'Elder',1,'Town',101,'Elder',1,'1007',4,2,3,0,1,1,0,0,'','0',0,0,0,0);

-- Quest steps. type: 1 talk (job_dialogue = NPC), 2 monster (jobmonster), 3 collect (jobcollect),
-- 4 item (jobitem), 5 gold, 6 teach, 7 enforce, 8 operate (operateobject), 9 special.
CREATE TABLE singlemission(id INTEGER, type INTEGER, describe TEXT, job_dialogue INTEGER, job_monster INTEGER,
  job_collect INTEGER, job_item INTEGER, job_gold INTEGER, job_teach INTEGER, job_enforce INTEGER,
  job_operate INTEGER);
INSERT INTO singlemission VALUES
(1000,7,'Choose a name',0,0,0,0,0,0,1,0),
(1001,1,'Talk to the Elder',101,0,0,0,0,0,0,0),
(1002,2,'Defeat a wolf in the field',0,1002,0,0,0,0,0,0),
(1003,3,'Gather a healing herb',0,0,1003,0,0,0,0,0),
(1004,4,'Hand in a healing potion',0,0,0,1004,0,0,0,0),
(1005,8,'Open the bag',0,0,0,0,0,0,0,1005),
(1006,7,'Bind your account to an email',0,0,0,0,0,0,2,0),
(1007,6,'Learn to use the bag',0,0,0,0,0,3,0,0);

CREATE TABLE jobmonster(id INTEGER, monsterid INTEGER, monstername TEXT, monsternumber INTEGER, monstermapid INTEGER,
  monstermapname TEXT);
INSERT INTO jobmonster VALUES (1002,301,'Wolf',1,2,'Field');

CREATE TABLE jobcollect(id INTEGER, itemid INTEGER, itemnumber INTEGER);
INSERT INTO jobcollect VALUES (1003,4900,1);

CREATE TABLE jobitem(id INTEGER, itemid INTEGER, itemnumber INTEGER);
INSERT INTO jobitem VALUES (1004,4101,1);

-- Operate steps: monsterid = trace action (1 trace scene, 2 open module), played = its argument.
CREATE TABLE operateobject(id INTEGER, type INTEGER, number INTEGER, channel INTEGER, itemquantity INTEGER,
  itemid INTEGER, mapid INTEGER, actiontype INTEGER, actionvalue TEXT, played TEXT, amount INTEGER,
  monsterid INTEGER);
INSERT INTO operateobject VALUES (1005,1,1,0,0,0,1,0,'','3',0,2);

-- Repeatable quests (cycle 2, activity 3). goal = ';'-separated singlemission ids.
CREATE TABLE cyclemission(id INTEGER, name TEXT, content INTEGER, goal TEXT, star INTEGER, prop TEXT,
  role_exp INTEGER, pet_exp INTEGER, reward_prop INTEGER, reward_coin INTEGER, reward_prop_taiqing INTEGER,
  reward_prop_canglong INTEGER, reward_prop_xiayin INTEGER, bossid INTEGER, preditcount INTEGER);
INSERT INTO cyclemission VALUES
(2,'Courier''s errand',8,'1003',1,'4101',80,40,4101,300,4012,4012,4012,0,5),
(3,'Supply run',9,'1004',2,'4012',120,60,4012,500,4754,4754,4754,302,8);

-- Dialogue and quest text. Pages: speaker|line (speaker = mapobject id, 0 the hero, 8888 narrator);
-- accept dialogues (talk_receive) pair them as speaker~line|speaker~line.
CREATE TABLE dialogue(id INTEGER, conversation TEXT);
INSERT INTO dialogue VALUES
(1,'101~Welcome to the town, traveller. Wolves have come down from the hills.|0~I will deal with them.|101~Good. Speak to me first, then go south through the gate.'),
(2,'101|The field lies south of the gate. Defeat one wolf and come back.'),
(3,'101|Well done. Take this sword and these potions.'),
(4,'The Elder asks you to drive the wolves from the field.'),
(5,'101~Your bag holds everything you carry.|0~Let me have a look.'),
(6,'101|Open your bag from the menu.'),
(7,'101|Now you know where your things are.'),
(8,'The courier needs a healing herb from the town square.'),
(9,'Bring a healing potion to the courier.'),
(10,'The Elder wants you to know your bag.');

-- Quest and tutorial action scripts (mission.script): action = command code (1 walk to the map object in args,
-- 2 use the portal in args, 3 add the map objects listed in args), '' = junior part args.
CREATE TABLE script(id INTEGER, action TEXT, args TEXT);
INSERT INTO script VALUES (1,'1','101'),(2,'2','102'),(3,'','1');

-- Gatherable objects (mapobject function 'f'); missions = ';'-separated quest step ids (collect steps);
-- time (collecting) and reborn (refill) count the game's frames (ElapsedTimer, about 62 a second).
CREATE TABLE collectobject(id INTEGER, life INTEGER, time INTEGER, msg TEXT, reborn INTEGER, itemid INTEGER,
  itemquantity INTEGER, missions TEXT, feedbackmsg TEXT);
INSERT INTO collectobject VALUES (104,3,60,'Gathering herbs...',1800,4900,1,'1003','You found a healing herb.');

-- Experience per level (role and pet).
CREATE TABLE experience(level INTEGER, petlvupexp INTEGER, petlvtotalexp INTEGER, rolelvupexp INTEGER,
  rolelvtotalexp INTEGER);
INSERT INTO experience VALUES
(1,0,0,0,0),(2,100,100,150,150),(3,200,300,300,450),(4,300,600,500,950),(5,400,1000,800,1750),
(6,500,1500,1200,2950),(7,700,2200,1600,4550),(8,900,3100,2100,6650),(9,1200,4300,2700,9350),
(10,1500,5800,3400,12750),(11,1800,7600,4200,16950);

-- Level-up text: '↑' separates the two parts, '↓' is a line break.
CREATE TABLE roleupintroduce(lv INTEGER, introduce TEXT);
INSERT INTO roleupintroduce VALUES
(2,'Level 2↑Your pets can now join you in battle.'),(3,'Level 3↑The mall is open.↓Buy potions before long fights.'),
(5,'Level 5↑The arena is open.'),(10,'Level 10↑Dungeons and factions are open.');

-- VIP levels: content = reward description ('↓' line break), gold = recharge needed.
CREATE TABLE vips(lv INTEGER, content TEXT, gold INTEGER);
INSERT INTO vips VALUES
(0,'No privileges yet.',0),(1,'One extra money tree shake a day.↓Daily gift: 2 healing potions.',10),
(2,'Two extra money tree shakes a day.↓Daily gift: 5 healing potions.',100),
(3,'Free dungeon sweeps.↓Daily gift: a gift box.',500),(4,'Double idle hunting time.',1000),
(5,'All privileges.',5000),(6,'All privileges.',10000);

-- Loading screen tips (at least one row).
CREATE TABLE loadingtips(id INTEGER, msg TEXT);
INSERT INTO loadingtips VALUES
(1,'Tap the ground to walk there.'),(2,'Talk to the Elder in the town to start your journey.'),
(3,'Pets fight beside you; feed them to make them stronger.');

-- Server status code -> message.
CREATE TABLE errorfeedback(code INTEGER, variablename TEXT, msg TEXT);
INSERT INTO errorfeedback VALUES
(-1001,'ERR_BAD_REQUEST','Bad request.'),(-1002,'ERR_LOGIN','Wrong account or password.'),
(-1003,'ERR_ACCOUNT_EXISTS','This account already exists.'),
(-1004,'ERR_SESSION','Your session has expired. Please log in again.'),(-1005,'ERR_BUSY','The server is busy.'),
(-1006,'ERR_MAINTENANCE','The server is under maintenance.'),(-1007,'ERR_NO_ROLE','No such role or player.'),
(-1008,'ERR_ELSEWHERE','You have logged in elsewhere.'),(-1009,'ERR_NAME_TAKEN','This name is already taken.'),
(-1010,'ERR_NO_MONEY','Not enough copper.'),
(-1011,'ERR_NO_GOLD','Not enough gold.'),(-1012,'ERR_BAG_FULL','Your bag is full.'),
(-1013,'ERR_LEVEL','Your level is too low.'),
(-1225,'ERR_NO_LOCK','Not enough refine locks.');

-- Tutorial steps: missionid = tutorial (menu button) id, type = arrow side, controlid = tag of the menu view.
CREATE TABLE teach(id INTEGER, action TEXT, missionid INTEGER, type INTEGER, npcid INTEGER, controlid INTEGER);
INSERT INTO teach VALUES
(1,'open',1,2,0,1),(2,'open',2,2,0,2),(3,'open',3,2,0,3),(4,'open',12,0,0,12),(5,'open',34,0,0,34),(6,'open',49,0,0,49);

CREATE TABLE teachreward(id INTEGER, money INTEGER);
INSERT INTO teachreward VALUES (1,100),(2,100),(3,200),(12,100),(34,300);

-- Menu functions (ActionQueue.initIcons): tagId = the menu icon's button id. An icon named here is greyed below
-- activateLevel and until its module is unlocked (InitGameData mal); the switches 43, 44 and 47 always react.
CREATE TABLE functionmodule(id INTEGER, name TEXT, mid INTEGER, normalImage TEXT, selectedImage TEXT,
  titleImage TEXT, iconOrder INTEGER, activateLevel INTEGER, activateMission INTEGER, activateTime TEXT,
  iconSpecially INTEGER, desc1 TEXT, desc2 TEXT, classId INTEGER, tagId INTEGER);
INSERT INTO functionmodule VALUES
(1,'Role',1,'','','',1,1,0,'',0,'Role','',0,1),
(2,'Bag',2,'','','',2,1,0,'',0,'Bag','',0,2),
(3,'Pets',3,'','','',3,1,0,'',0,'Pets','',0,3),
(4,'Quests',4,'','','',4,1,0,'',0,'Quests','',0,4),
(5,'Friends',5,'','','',5,1,0,'',0,'Friends','',0,7),
(6,'Faction',6,'','','',6,1,0,'',0,'Faction','',0,8),
(7,'Mall',7,'','','',7,1,0,'',0,'Mall','',0,25),
(8,'Events',8,'','','',8,1,0,'',0,'Events','',0,24),
(9,'Arena',9,'','','',9,1,0,'',0,'Arena','',0,16),
(10,'Strengthen',10,'','','',10,1,0,'',0,'Strengthen','',0,6),
(11,'Dungeon',11,'','','',11,1,0,'',0,'Dungeon','',0,34),
(12,'Tower',12,'','','',12,1,0,'',0,'Tower','',0,18),
(13,'Summon',13,'','','',13,1,0,'',0,'Summon','',0,12),
(14,'Auction',14,'','','',14,1,0,'',0,'Auction','',0,5),
(15,'Elite',15,'','','',15,1,0,'',0,'Elite','',0,17),
(16,'Money tree',16,'','','',16,1,0,'',0,'Money tree','',0,30),
(17,'Gifts',17,'','','',17,1,0,'',0,'Gifts','',0,31),
(18,'Mail',18,'','','',18,1,0,'',0,'Mail','',0,9),
(19,'GM',19,'','','',19,1,0,'',0,'GM','',0,10),
(20,'Push',20,'','','',20,1,0,'',0,'Push','',0,43),
(21,'Music',21,'','','',21,1,0,'',0,'Music','',0,44),
(22,'Sound',22,'','','',22,1,0,'',0,'Sound','',0,47);

-- Idle hunting places: three areas (1001-1003) with three spots each.
CREATE TABLE onhook(bigplaceId INTEGER, smallplaceId INTEGER, bigplacename TEXT, smallplacename TEXT, minlv INTEGER,
  needlv INTEGER, smallplaceintroduce TEXT, exprewardintroduce TEXT, extralrewardintroduce TEXT,
  roleminuteexp INTEGER, petminuteexp INTEGER, onhooktime INTEGER, areanhonour INTEGER, rewarditemid INTEGER,
  rewarditemsum INTEGER);
INSERT INTO onhook VALUES
(1001,1,'Town outskirts','Orchard',1,1,'Quiet trees near the town.','5 exp a minute','A potion now and then',5,3,60,0,4101,1),
(1001,2,'Town outskirts','Mill',1,3,'Rats in the old mill.','8 exp a minute','A potion now and then',8,5,60,0,4101,1),
(1001,3,'Town outskirts','Well',1,5,'Something lives in the well.','10 exp a minute','A stone now and then',10,6,60,0,4012,1),
(1002,1,'Southern field','Meadow',5,5,'Wolves roam the meadow.','12 exp a minute','Red fruit now and then',12,8,60,1,4754,1),
(1002,2,'Southern field','Creek',5,7,'Wolves drink at the creek.','15 exp a minute','Red fruit now and then',15,10,60,1,4754,1),
(1002,3,'Southern field','Den',5,9,'The wolf den.','18 exp a minute','A stone now and then',18,12,60,2,4012,1),
(1003,1,'Hills','Path',10,10,'A steep path.','20 exp a minute','A gift box now and then',20,14,60,2,4083,1),
(1003,2,'Hills','Cave',10,12,'A dark cave.','24 exp a minute','A gift box now and then',24,16,60,3,4083,1),
(1003,3,'Hills','Peak',10,15,'The windy peak.','30 exp a minute','A pet egg now and then',30,20,60,4,4801,1);

-- Rewards of a module (challenge reward grids): ten item/star pairs.
CREATE TABLE modulereward(moduleid INTEGER, itemone INTEGER, missiononestar INTEGER, itemtwo INTEGER,
  missiontwostar INTEGER, itemthree INTEGER, missionthreestar INTEGER, itemfour INTEGER, missionfourstar INTEGER,
  itemfive INTEGER, missionfivestar INTEGER, itemsix INTEGER, missionsixstar INTEGER, itemseven INTEGER,
  missionsevenstar INTEGER, itemeight INTEGER, missioneightstar INTEGER, itemnine INTEGER, missionninestar INTEGER,
  itemten INTEGER, missiontenstar INTEGER);
INSERT INTO modulereward VALUES
(1,4101,1,4012,2,4083,3,0,0,0,0,0,0,0,0,0,0,0,0,0,0),
(90013,4012,1,4754,2,4801,3,0,0,0,0,0,0,0,0,0,0,0,0,0,0);

-- Elite challenge groups; monsterreward and stage = ';'-separated ints (stage of row 1 = the group ids listed).
-- Elite challenge groups: monsterid = the monster's picture (M_<id>.png), monsterlv = the level shown.
CREATE TABLE challengeelite(id INTEGER, monsterlv INTEGER, monstername TEXT, monsterid INTEGER,
  monsterdescribe TEXT, monsterreward TEXT, stage TEXT);
INSERT INTO challengeelite VALUES
(1,5,'Wolf pack',51001,'Three wolves hunting together.','4101;4012','1;2;3'),
(2,8,'Wolf king',51002,'The leader of the pack.','4012;4083','1;2;3'),
(3,12,'Old wolf king',51002,'The oldest wolf of the hills.','4083;4801','1;2;3');

-- Arena rank boxes: box n -> container. ArenaRewardAdapter shows a box's last item, or its faction item when the box holds exactly
-- three (the faction ones), or copper when it holds none.
CREATE TABLE arenareward(id INTEGER, wincount INTEGER, boxid INTEGER);
INSERT INTO arenareward VALUES (1,1,42),(2,3,43),(3,5,45);

CREATE TABLE arenarule(msg TEXT);
INSERT INTO arenarule VALUES ('Challenge a player ranked above you to take their place.'),
('You have five challenges a day.'),('Rank boxes open after enough wins.');

-- Daily schedule: action = trace scene id, star = rating, limitlv = level needed.
CREATE TABLE daily_schedule(id INTEGER, content TEXT, number INTEGER, limitlv INTEGER, star INTEGER, action INTEGER,
  tips TEXT);
INSERT INTO daily_schedule VALUES
(1,'Courier''s errand',5,1,3,1,'Talk to the courier in the town.'),
(2,'Arena challenges',5,5,2,4,'Fight in the arena.'),(3,'Dungeon runs',3,10,4,12,'Clear the wolf den.');

-- Daily progress chests (four).
CREATE TABLE daily_progress(id INTEGER, pos INTEGER, needstar INTEGER, boxid INTEGER, reward TEXT, itemId INTEGER);
INSERT INTO daily_progress VALUES
(1,1,20,1,'Small chest',4101),(2,2,40,2,'Medium chest',4012),(3,3,60,3,'Large chest',4083),(4,4,80,3,'Grand chest',4801);

-- Daily (world) boss: items = reward ids separated by '↓'.
CREATE TABLE dailyboss(id INTEGER, name TEXT, items TEXT, transportid INTEGER);
INSERT INTO dailyboss VALUES (1,'Wolf king','4101↓4012↓4083',103),(2,'Night wolf king','4012↓4083↓4801',103);

-- Main dungeon: bossid = clientmonster, reward = ';'-separated item ids.
-- morder: the dungeon's order; from 10 on a cleared dungeon can be swept (MainCopyPanel.show).
CREATE TABLE maincopy(id INTEGER, morder INTEGER, name TEXT, bossid INTEGER, costpower INTEGER, background TEXT,
  reward TEXT, recommend INTEGER);
INSERT INTO maincopy VALUES (1,1,'Wolf den',302,5,'battle_bg.jpg','4101;4012;4083',1),
(2,2,'Wolf hill',302,6,'battle_bg.jpg','4012;4083;4801',5),
(3,10,'Wolf lair',302,8,'battle_bg.jpg','4101;4801',1);

-- Dungeon monsters (SectionInfoReq bl[].bid).
CREATE TABLE copymonster(id INTEGER, iconname TEXT, monstername TEXT);
INSERT INTO copymonster VALUES (301,'M_51001','Wolf'),(302,'M_51002','Wolf king');

-- Dungeon star rewards: bagid != 0 = consumable whose gang picks a container's faction item.
CREATE TABLE copyreward(id INTEGER, bagid INTEGER, cid INTEGER, number INTEGER);
INSERT INTO copyreward VALUES (1,0,4101,2),(2,0,4012,2),(3,4083,1,1);

-- Wing/refine tiers: per class and sex the sprite model of the wing.
CREATE TABLE refineffect(level INTEGER, title TEXT, addhp INTEGER, model1 TEXT, model2 TEXT, blademale INTEGER,
  bladefemale INTEGER, fansmale INTEGER, fansfemale INTEGER, swordmale INTEGER, swordfemale INTEGER);
INSERT INTO refineffect VALUES
(0,'Plain',0,'','',322401,322401,322401,322401,322401,322401),
(10,'Bright',50,'','',322401,322401,322401,322401,322401,322401),
(20,'Shining',120,'','',322401,322401,322401,322401,322401,322401);

-- Pet fusion material by star and stage.
CREATE TABLE petfusion(star INTEGER, quality INTEGER, level INTEGER, material_pet_count INTEGER,
  material_pet_start INTEGER, material_pet_stage INTEGER);
INSERT INTO petfusion VALUES
(1,0,10,1,1,0),(2,0,15,1,2,0),(3,0,20,2,3,0),(1,1,20,1,1,1),(2,1,25,1,2,1),(3,1,30,2,3,1);

-- Equipment transfer (smiriti): item given for a quality.
CREATE TABLE smiritio(star INTEGER, sid INTEGER);
INSERT INTO smiritio VALUES (1,4012),(2,4012),(3,4077),(4,4077),(5,4077);

-- Faction skills by id and level.
CREATE TABLE factiontech(id INTEGER, lv INTEGER, name TEXT, banglv INTEGER, exp INTEGER, coin INTEGER, rolelv INTEGER,
  roleexp INTEGER, rolebanggong INTEGER, iconid TEXT, describe TEXT, sdescribe TEXT);
INSERT INTO factiontech VALUES
(1,1,'Vigour',1,100,1000,1,50,10,'T_tech','Members gain 2% life.','Learn: +2% life.'),
(1,2,'Vigour',2,300,3000,5,150,30,'T_tech','Members gain 4% life.','Learn: +4% life.'),
(1,3,'Vigour',3,600,6000,10,300,60,'T_tech','Members gain 6% life.','Learn: +6% life.'),
(2,1,'Might',1,100,1000,1,50,10,'T_tech','Members gain 2% attack.','Learn: +2% attack.'),
(2,2,'Might',2,300,3000,1,150,30,'T_tech','Members gain 4% attack.','Learn: +4% attack.');

-- Faction war objects: nid 1-5 = stones (full list with the five state models), 6 = a buff bubble; posx/posy are
-- tiles of the faction-war map (map 3, 64x64 tiles; the sides start at 60,9 and 11,51).
CREATE TABLE factionbattle(nid INTEGER, ntype INTEGER, description TEXT, modelid INTEGER, mid_none INTEGER,
  mid_war_red INTEGER, mid_war_blue INTEGER, mid_red INTEGER, mid_blue INTEGER, posx INTEGER, posy INTEGER,
  stype INTEGER);
INSERT INTO factionbattle VALUES
(1,1,'North stone',61001,61001,51001,51002,51001,51002,56,12,0),(2,1,'West stone',61001,61001,51001,51002,51001,51002,50,16,0),
(3,1,'Centre stone',61001,61001,51001,51002,51001,51002,32,32,0),(4,1,'East stone',61001,61001,51001,51002,51001,51002,16,48,0),
(5,1,'South stone',61001,61001,51001,51002,51001,51002,8,52,0),(6,2,'Strength bubble',41001,41001,41001,41001,41001,41001,40,30,0);

-- Friend invitation rewards.
CREATE TABLE invitp(id INTEGER, invit_oneid INTEGER, invit_onenumber INTEGER, invit_twoid INTEGER,
  invit_twonumber INTEGER, invit_threeid INTEGER, invit_threenumber INTEGER);
INSERT INTO invitp VALUES (1,4101,5,4012,1,4083,1),(2,4101,10,4012,2,4754,2),(3,4012,5,4801,1,4083,2);

-- Pets offered by the pet-get draw (pid) and secret pets (rid; cid = the item drawn for, with an itemplayshow list).
CREATE TABLE petgetclient(pid INTEGER, nameres TEXT, maxstar INTEGER, maxsword INTEGER, name TEXT);
INSERT INTO petgetclient VALUES (41001,'P_wolfcub.png',3,800,'Wolf cub'),(41002,'M_41001.png',4,1000,'Stone turtle');
CREATE TABLE petgetserver(rid INTEGER, maxstar INTEGER, cost INTEGER, cid INTEGER);
INSERT INTO petgetserver VALUES (1,5,100,4801);

-- Battle barks by group and monster.
CREATE TABLE fightdialog(groupid INTEGER, monsterid INTEGER, conditiontype INTEGER, condition INTEGER, content TEXT);
INSERT INTO fightdialog VALUES (1,1,1,1,'You will not pass!'),(1,2,1,1,'Back to the hills with you!');

-- Activity descriptions (rows 1-4 fill the activity list); the text columns are non-NULL.
CREATE TABLE activity(id INTEGER, name TEXT, activitydata TEXT, activitytime TEXT, advance TEXT,
  activityIntroduce TEXT, limitlv INTEGER);
INSERT INTO activity VALUES
(1,'Sect competition','Every day','20:00-20:30','Sign up from 19:30','Factions fight for the crown.',10),
(2,'Recharge bonus','This week','All day','','Recharge to earn extra gifts.',1),
(3,'Wolf king','Every day','12:00-12:30','','Fight the wolf king with everyone.',5),
(4,'Night boss','Every day','21:00-21:30','','A stronger wolf king wakes at night.',10);

-- Menu help texts by menu id (ActivityNotice.getEntries; the friends panel asks 55).
CREATE TABLE assistance(mid INTEGER, title TEXT, content TEXT);
INSERT INTO assistance VALUES (55,'Adding friends','Search a name to add a friend.'),(55,'Teams','Friends can invite you to their team.');

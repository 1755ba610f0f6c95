/*
 * Loads a scene map and its masks from files under the configured map directories. loadMap reads
 * an XML map file through parseTmxMap, which fills a SceneMap with the map size, the object groups
 * named layer1 or layer2, tileset ids, the background name and a per-cell id grid decoded from
 * base64 gzip text or from tile elements; loadMap then sizes the tile image grid. loadMapMasks
 * reads mask rectangles from a .mapmask file. loadMaskImages then records where each mask's bytes
 * sit in a .rgb file, and loadHideFlags reads per-mask byte arrays from a .ced file, matching
 * masks across the files by index.
 */
package com.belnedex.utils;

import android.util.Log;

import com.belnedex.base.texture.TextureEntry;
import com.belnedex.game.config.LoginInfo2;
import com.belnedex.game.data.PathConfig;
import com.belnedex.game.net.AnimSprite;
import com.belnedex.game.net.PathResult;
import com.belnedex.game.net.SceneMap;
import com.belnedex.jni.MapMaskInfo;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class MapUtils {

    // base64 解码表
    private static byte[] decodeTable = new byte[256];
    static {
        // 0 -- 255转换成 byte类型的-1
        for (int i = 0; i < 256; i++)
            decodeTable[i] = -1;
        // Fills the standard base64 alphabet: 'A' to 'Z' become 0 to 25, 'a' to 'z' become 26 to
        // 51 and '0' to '9' become 52 to 61, with '+' and '/' set below. Every other index,
        // including '=' and whitespace, keeps -1, so decodeBase64 skips it.
        for (int i = 'A'; i <= 'Z'; i++)
            decodeTable[i] = (byte) (i - 'A');
        for (int i = 'a'; i <= 'z'; i++)
            decodeTable[i] = (byte) (i + 26 - 'a');
        for (int i = '0'; i <= '9'; i++)
            decodeTable[i] = (byte) (i + 52 - '0');
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;
    }

    /**
     * Makes one pass over the parser events and acts only on start tags, chosen by name. Some
     * branches pull extra events themselves, so they rely on the exact child layout of their
     * element. The map element must come before data and a floortile tileset must exist, or a
     * RuntimeException is thrown; non-numeric attributes throw NumberFormatException.
     */
    private static SceneMap parseTmxMap(InputStream in) throws IOException,
            XmlPullParserException {

        SceneMap map = new SceneMap();
        XmlPullParser parser = XmlPullParserFactory.newInstance()
                .newPullParser();
        // 解析文件
        parser.setInput(in, "UTF-8");

        String groupName = "";
        String name;
        PathResult anmLayer;
        AnimSprite sprite;
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
            // 开始标签
                case XmlPullParser.START_TAG: {
                    name = parser.getName();

                    // map标签
                    if (name.equals("map")) {
                        int count = parser.getAttributeCount();
                        String attrName;
                        for (int index = 0; index < count; index++) {
                            // 获取属性名
                            attrName = parser.getAttributeName(index);

                            if (attrName.equals("width")) {
                                map.mapWidth = Integer.valueOf(parser
                                        .getAttributeValue(index));
                            } else if (attrName.equals("height")) {
                                map.mapHeight = Integer.valueOf(parser
                                        .getAttributeValue(index));
                            }
                        }
                    }
                    // 动画sprite层标签
                    else if (name.equals("objectgroup")) {
                        int count = parser.getAttributeCount();
                        // Reset for each group so that a group without a name attribute is never
                        // taken for the previous one.
                        groupName = "";
                        for (int index = 0; index < count; index++) {
                            name = parser.getAttributeName(index);
                            if (name.equals("name")) {
                                groupName = parser.getAttributeValue(index);
                                break;
                            }
                        }
                        // Only groups named layer1 or layer2 are read here. Any other group falls
                        // back to the outer loop, where its child tags match no branch and are
                        // passed over.
                        if (groupName.equals("layer1")
                                || groupName.equals("layer2")) {
                            anmLayer = new PathResult();
                            anmLayer.name = groupName;
                            LogUtil.debug("StoneLog", "anmlayer " + groupName
                                    + " >>>>>>>>>>>>>>> START");
                            // Moves from the objectgroup start tag to its first child, which the
                            // loop expects to be an object.
                            eventType = parser.nextTag();
                            // object
                            while (parser.getName().equals("object")) {

                                // The loop repeats while the current tag is object and ends at the
                                // group's end tag, whose name is objectgroup.
                                sprite = new AnimSprite();
                                count = parser.getAttributeCount();
                                String v;
                                for (int i = 0; i < count; i++) {
                                    // 获取属性名称
                                    name = parser.getAttributeName(i);
                                    v = parser.getAttributeValue(i);
                                    // x and y go to posX and posY, width and height go to offsetX
                                    // and offsetY, and name goes to animName; other attributes are
                                    // ignored.
                                    if (name.equals("x")) {
                                        sprite.posX = Integer.valueOf(v);
                                    } else if (name.equals("y")) {
                                        sprite.posY = Integer.valueOf(v);
                                    } else if (name.equals("width")) {
                                        sprite.offsetX = Integer.valueOf(v);
                                    } else if (name.equals("height")) {
                                        sprite.offsetY = Integer.valueOf(v);
                                    } else if (name.equals("name")) {
                                        sprite.animName = v;
                                    }
                                }
                                LogUtil.debug("StoneLog", "object " + sprite.animName);
                                // properties
                                eventType = parser.nextTag();
                                // A missing properties or property child logs an error, and break
                                // leaves the whole object loop. Later objects of this group are
                                // not read, but the layer is still added with the objects read so
                                // far.
                                if (!parser.getName().equals("properties")) {
                                    LogUtil.error("StoneLog", "Map Donghua ＩＤ NOT　EXIST");
                                    break;
                                }
                                eventType = parser.nextTag();
                                if (!parser.getName().equals("property")) {
                                    LogUtil.error("StoneLog", "Map Donghua ＩＤ NOT　EXIST");
                                    break;
                                }
                                count = parser.getAttributeCount();
                                for (int i = 0; i < count; i++) {
                                    // 获取属性名称
                                    name = parser.getAttributeName(i);
                                    v = parser.getAttributeValue(i);
                                    if (name.equals("value")) {
                                        // Only the value attribute of the first property is used,
                                        // trimmed before parsing.
                                        sprite.animId = Integer.valueOf(v.trim());
                                    }
                                }
                                anmLayer.points.add(sprite);

                                // These four calls pass the end of property, the end of properties
                                // and the end of object, then land on the next tag, which is
                                // another object or the group's end. An empty property element
                                // still reports its own end tag, so the count holds.
                                eventType = parser.nextTag();
                                eventType = parser.nextTag();
                                eventType = parser.nextTag();
                                eventType = parser.nextTag();

                            }
                            LogUtil.debug("StoneLog", "anmlayer  " + groupName
                                    + " >>>>>>>>>>>>>>> END");
                            map.drawables.add(anmLayer);
                        }
                    }
                    // tileset标签
                    else if (name.equals("tileset")) {
                        // The first two attributes are read by position, not by name, so the
                        // number must come first and the type second. For datatile, a number of 5
                        // gives blockId 5 and maskId 6.
                        int index = Integer.valueOf(parser.getAttributeValue(0));
                        String tilesetType = parser.getAttributeValue(1);

                        // 阻挡和遮罩
                        if (tilesetType.equals("datatile")) {
                            // 阻挡纹理索引
                            map.blockId = index;
                            // 遮罩纹理索引
                            map.maskId = index + 1;

                            // Steps through the start and end tags of the tileset's first child so
                            // that the outer loop resumes after them.
                            parser.nextTag();
                            parser.nextTag();
                        }
                        // 地图背景
                        else if (tilesetType.equals("floortile")) {
                            // Moves to the first child of a floortile tileset. Its first attribute
                            // names the file whose base name becomes mapName, which loadMap needs.
                            parser.nextTag();
                            map.mapName = StringUtils.getBaseName(parser
                                    .getAttributeValue(0));
                        }
                    }
                    // data标签
                    else if (name.equals("data")) {
                        // The grid size comes from the map element, so data must follow it; a zero
                        // width or height stops parsing.
                        if (map.mapWidth == 0 || map.mapHeight == 0) {
                            throw new RuntimeException("map size is error  "
                                    + map.mapWidth + "," + map.mapHeight);
                        }
                        map.blockIds = new int[map.mapHeight][map.mapWidth];
                        int count = parser.getAttributeCount();
                        // Two attributes mean encoded text and no attributes mean tile elements.
                        // Any other count leaves every cell of the [y][x] grid at zero.
                        switch (count) {
                            case 2: {
                                String encoding = parser.getAttributeValue(0);
                                String compression = parser.getAttributeValue(1);

                                // Moves from the data start tag to its text, which holds the
                                // encoded payload.
                                parser.next();
                                String base64Data = parser.getText();

                                // xml =><data encoding="base64"
                                // compression="gzip">H4sIAAAAAAAACu3BAQEAAACCoJ/8oQqAAQAAAAAAAAAAAAAAAAAAAGDeNJaUAgA=</data>
                                if ("base64".equals(encoding)
                                        && "gzip".equals(compression)) {
                                    // decodeBase64 may throw a RuntimeException, which this catch
                                    // does not handle. An IOException, for example from data
                                    // without a gzip header, is rethrown as a RuntimeException.
                                    try {
                                        // read all data
                                        byte[] bytes = decodeBase64(base64Data
                                                .toCharArray());
                                        GZIPInputStream gzip = new GZIPInputStream(
                                                new ByteArrayInputStream(bytes));
                                        // read id
                                        for (int i = 0; i < map.mapHeight; i++) {
                                            for (int j = 0; j < map.mapWidth; j++) {
                                                // Each cell takes four bytes, least significant
                                                // first, filled row by row; bytes 1, 1, 0, 0 give 1
                                                // | 256 = 257. A read past the end returns -1, which
                                                // sets every bit, so a short stream leaves -1 in
                                                // every remaining cell.
                                                int id = 0;
                                                id = id | gzip.read();
                                                id = id | gzip.read() << 8;
                                                id = id | gzip.read() << 16;
                                                id = id | gzip.read() << 24;
                                                map.blockIds[i][j] = id;
                                            }
                                        }
                                    } catch (IOException e) {
                                        throw new RuntimeException(
                                                "Unable to decode base64 !");
                                    }
                                } else {
                                    throw new RuntimeException(
                                            "Unsupport tiled map type " + encoding + ","
                                                    + compression
                                                    + " only gzip base64 Support !");
                                }
                                break;
                            }
                            // xml =><data>
                            // <tile gid="1" />
                            // <tile gid="0" />
                            // <tile gid="0" />
                            // <tile gid="0" />
                            // </data>
                            case 0: {
                                // The first next gives the text between the data start tag and the
                                // first tile, and the second gives that tile's start tag.
                                eventType = parser.next();
                                eventType = parser.next();
                                int y = 0;
                                // Tiles fill the grid row by row. A row stops after mapWidth
                                // tiles, and filling stops after mapHeight rows or once the
                                // current tag is not tile, such as the data end tag; cells not
                                // reached stay zero.
                                while ((eventType != XmlPullParser.END_DOCUMENT)
                                        && parser.getName().equals("tile")
                                        && y < map.mapHeight) {
                                    int x = 0;
                                    while ((eventType != XmlPullParser.END_DOCUMENT)
                                            && parser.getName().equals("tile")
                                            && x < map.mapWidth) {
                                        // 获取tile的gid属性到对应的block
                                        map.blockIds[y][x] = Integer
                                                .valueOf(parser
                                                        .getAttributeValue(0));

                                        // 跳过</tile>，移到下一个<tile>
                                        parser.nextTag();
                                        eventType = parser.nextTag();
                                        x++;
                                    }
                                    y++;
                                }

                                break;
                            }
                        }
                    }
                }
                // The start-tag case has no break of its own, so it runs on into this case, whose
                // break ends the switch.
                case XmlPullParser.END_TAG: {
                    break;
                }
            }
            eventType = parser.next();
        }
        // mapName is set only by a floortile tileset, so a map without one is rejected.
        if (map.mapName == null) {
            throw new RuntimeException("no floortile!!!!!!!!!!");
        }
        return map;

    }


    /**
     * Parses the named file under PathConfig.mapDir and adds the tile image layout. An IOException
     * or XmlPullParserException is printed and null is returned. A RuntimeException from parsing,
     * such as a bad size or a missing floortile, passes to the caller, and the stream is closed in
     * every case.
     */
    public static SceneMap loadMap(String fileName) {

        SceneMap map = null;
        InputStream in = null;

        try {
            String mapPath = PathConfig.mapDir + fileName;
            in = new FileInputStream(new File(mapPath));

            map = parseTmxMap(in);

            // prefix is the map directory plus a folder named after the background's base name,
            // ending with the separator.
            map.prefix = PathConfig.mapDir + StringUtils.getBaseName(map.mapName) + File.separator;

            // columns and rows are the ceiling of cells * 32 / 256. A width of 20 gives 640, which
            // is two whole parts with 128 left over, so the check below raises columns from 2 to
            // 3.
            map.columns = map.mapWidth * 32 / 256;
            map.rows = map.mapHeight * 32 / 256;

            if (map.mapWidth * 32 % 256 != 0) {
                map.columns++;
            }
            if (map.mapHeight * 32 % 256 != 0) {
                map.rows++;
            }

            // tileImages starts as all nulls in [rows][columns]; loadTimes takes the same shape
            // from its first row.
            map.tileImages = new TextureEntry[map.rows][map.columns];

            map.loadTimes = new long[map.tileImages.length][map.tileImages[0].length];
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return map;

    }

    /**
     * Reads the .rgb file under PathConfig.mapMaskDir without decoding any image. For each mask it
     * stores, as howtoLoad, a MaskLoadTask holding where that mask's bytes start and how many
     * there are. A missing file is only logged, and this method then sets no howtoLoad.
     */
    private static void loadMaskImages(String fileName, MapMaskInfo[] masks)
            throws IOException {
        String imageName = PathConfig.mapMaskDir + fileName + ".rgb";
        File file = new File(imageName);
        if (file.exists()) {
            DataInputStream dis = new DataInputStream(new FileInputStream(file));
            try {
            // offset tracks the absolute byte position: 4 after the count, then 4 more for each
            // length. With a first length of 100, that mask's data starts at 8 and the next length
            // sits at 108.
            int offset = 0;
            // 读取数量
            int count = dis.readInt();
            // A count that differs from masks.length is only logged; the loop still runs count
            // times and fills masks by index.
            if (count != masks.length) {
                LogUtil.error("MapUtils", "MapFile " + imageName
                        + " ERROR ！ EXPECT MASK NUMBER:" + masks.length + " ACTUAL MASK NUMBER:" + count);
            }
            offset += 4;

            // 遮罩层不加载图片，只读取长度，去本地取得
            for (int i = 0; i < count; i++) {
                // 读取真实长度
                int length = dis.readInt();
                offset += 4;
                LogUtil.error("StoneLog", offset + "," + length);
                dis.skip(length);
                masks[i].howtoLoad = new MaskLoadTask(masks, i, imageName,
                        offset, length);
                offset += length;

            }
            } finally {
                dis.close();
            }
        } else {
            LogUtil.error("MapUtils", "File " + imageName + "not exit！");
        }

    }

    /**
     * Decodes a BASE64 encoded char array. All illegal characters will be
     * ignored and can handle both arrays with and without line breaks.
     */

    private static byte[] decodeBase64(char[] data) {
        // The first pass counts only the characters that carry data, so the output array can be
        // sized exactly.
        int tempLen = data.length;
        for (int ix = 0; ix < data.length; ix++) {
            if (data[ix] > 255 || decodeTable[data[ix]] < 0) {
                --tempLen; // ignore non-valid chars and padding
            }
        }
        // calculate required length:
        // -- 3 bytes for every 4 valid base64 chars
        // -- plus 2 bytes if there are 3 extra base64 chars,
        // or plus 1 byte if there are 2 extra.
        int len = (tempLen / 4) * 3;
        // Every 4 data characters give 3 bytes, and a leftover of 3 or 2 adds 2 or 1 byte. A
        // leftover of 1 carries only 6 bits and adds nothing, so 10 characters give 2 * 3 + 1 = 7
        // bytes.
        if ((tempLen % 4) == 3) {
            len += 2;
        }
        if ((tempLen % 4) == 2) {
            len += 1;
        }
        byte[] out = new byte[len];
        // accum gathers 6 bits per character, and a byte is emitted whenever 8 or more bits are
        // pending, so shift cycles through 6, 4, 2 and 0. Bits pushed past the top of the int are
        // lost, which is harmless because only the low shift + 8 bits are read.
        int shift = 0; // # of excess bits stored in accum
        int accum = 0; // excess bits
        int index = 0;
        for (int ix = 0; ix < data.length; ix++) {
            int value = data[ix] > 255 ? -1 : decodeTable[data[ix]];
            if (value >= 0) { // skip over non-code
                accum <<= 6; // bits shift up by 6 each time thru
                shift += 6; // loop
                accum |= value; // add new bits
                if (shift >= 8) { // just shifted out another byte?
                    shift -= 8;
                    out[index++] = (byte) ((accum >> shift) & 0xff);
                }
            }
        }
        // decoded length does not match the expected length
        if (index != out.length) {
            throw new RuntimeException("index != " + out.length);
        }
        return out;
    }

    /**
     * The .mapmask file in mapDir is named from the base name of info.maskFile. It holds an int count,
     * then per mask left, top, width, height and an int length followed by that many skipped
     * bytes. Returns null on any IOException, including a missing file.
     */
    public static MapMaskInfo[] loadMapMasks(LoginInfo2 info){
        // The same base name from info.maskFile also names the .rgb and .ced files read below.
        String maskPath = PathConfig.mapDir
                + StringUtils.getBaseName(info.maskFile) + ".mapmask";
        // 如果不存在，返回null
      try {
          FileInputStream fis = new FileInputStream(new File(maskPath));

          DataInputStream dis = new DataInputStream(fis);
          try {

          // 遮罩数量
          int count = dis.readInt();

          // The array length comes from the file's first int, before any mask is read.
          MapMaskInfo[] masks = new MapMaskInfo[count];
          // 读取每个遮罩的区域
          for (int i = 0; i < count; i++) {
              masks[i] = new MapMaskInfo();
              masks[i].left = dis.readInt();
              masks[i].top = dis.readInt();
              masks[i].width = dis.readInt();
              masks[i].height = dis.readInt();
              masks[i].right = masks[i].left + masks[i].width;
              masks[i].bottom = masks[i].top + masks[i].height;
              // 读取长度，跳过不需要的内容
              int length = dis.readInt();
              // The length-prefixed block is skipped, because only the rectangles are taken from
              // this file.
              dis.skip(length);
          }
          // The stream is closed before the other two files are read, and the finally block closes
          // it again on the way out.
          dis.close();
          // Both loaders fill masks by index and report a missing file only through the log, so
          // masks can come back without howtoLoad or hide data. An IOException inside either
          // loader makes this method return null.
          loadMaskImages(StringUtils.getBaseName(info.maskFile), masks);
          loadHideFlags(StringUtils.getBaseName(info.maskFile), masks);
          return masks;
          } finally {
              dis.close();
          }
      }catch(IOException e){
          e.printStackTrace();
          return null;
      }
    }

    /**
     * Reads the .ced file under PathConfig.mapMaskDir. For each mask in order it reads an int
     * length and that many hide bytes, then another length and that many noHide bytes.
     */
    private static void loadHideFlags(String fileName, MapMaskInfo[] masks)
            throws IOException {
        String flagFileName = PathConfig.mapMaskDir + fileName + ".ced";
        File file = new File(flagFileName);
        if (file.exists()) {
            FileInputStream fis = new FileInputStream(file);

            DataInputStream dis = new DataInputStream(fis);
            try {
            // mask number
            int count = dis.readInt();
            // As with the images, a count mismatch is only logged.
            if (count != masks.length) {
                LogUtil.error("MapUtils", "MapFile " + flagFileName
                        + " ERROR ！ EXPECT MASK NUMBER:" + masks.length + " ACTUAL MASK NUMBER:" + count);
            }
            for (int i = 0; i < count; i++) {
                int hcount = dis.readInt();
                masks[i].hide = new byte[hcount];
                dis.read(masks[i].hide, 0, hcount);
                hcount = dis.readInt();
                masks[i].noHide = new byte[hcount];
                dis.read(masks[i].noHide, 0, hcount);
            }
            } finally {
                dis.close();
            }
        } else {
            // With no flags file, this method sets no hide or noHide arrays.
            Log.e("MapUtils", "FILE NOT EXIST, FILE NAME:" + flagFileName);
        }
    }

}

package com.sellatec.com.common.config;

/**
 * Defaults used until the server's configuration is stored.
 * Seek types (room themes) are JSON objects that map the keys "1" to "n" to a theme name; profile
 * options are JSON with "eval" and "occ" objects that map a tag key to its text.
 */
public class Constants {

    /** ISO codes of the countries offered in the room country filter, as a JSON array. */
    public static final String countryList = "[\"SA\",\"AE\",\"KW\",\"QA\",\"BH\",\"OM\",\"EG\",\"JO\",\"IQ\",\"MA\",\"DZ\",\"TN\",\"CN\",\"US\"]";

    public static final String englishSeekTypes = "{\"1\":\"Chat\",\"2\":\"Music\",\"3\":\"Friends\",\"4\":\"Games\"}";
    public static final String arabicSeekTypes = "{\"1\":\"دردشة\",\"2\":\"موسيقى\",\"3\":\"أصدقاء\",\"4\":\"ألعاب\"}";
    public static final String chineseSeekTypes = "{\"1\":\"聊天\",\"2\":\"音乐\",\"3\":\"交友\",\"4\":\"游戏\"}";

    public static final String englishProfileOptions = "{\"eval\":{\"1\":\"Cheerful\",\"2\":\"Gentle\",\"3\":\"Humorous\",\"4\":\"Kind\"},"
            + "\"occ\":{\"1\":\"Student\",\"2\":\"Teacher\",\"3\":\"Engineer\",\"4\":\"Artist\"}}";
    public static final String arabicProfileOptions = "{\"eval\":{\"1\":\"مرح\",\"2\":\"لطيف\",\"3\":\"فكاهي\",\"4\":\"طيب\"},"
            + "\"occ\":{\"1\":\"طالب\",\"2\":\"معلم\",\"3\":\"مهندس\",\"4\":\"فنان\"}}";
    public static final String chineseProfileOptions = "{\"eval\":{\"1\":\"开朗\",\"2\":\"温柔\",\"3\":\"幽默\",\"4\":\"善良\"},"
            + "\"occ\":{\"1\":\"学生\",\"2\":\"教师\",\"3\":\"工程师\",\"4\":\"艺术家\"}}";
}

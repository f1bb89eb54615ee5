package com.app.twoway.util;

import java.util.HashMap;

/**
 * Rank of each upper-case letter in Icelandic alphabetical order, used by the name and title
 * comparators, which upper-case both strings before looking characters up. The order is
 * A Á B C D Ð E É F G H I Í J K L M N O Ó P Q R S T U Ú V W X Y Ý Z Þ Æ Ö: the Icelandic alphabet
 * with the foreign letters C, Q, W and Z at their usual collation places. Characters that are not
 * in the map (digits, other scripts) are compared by their char value by the callers.
 */
public class SortedIcelandicCharacter {

    private static final char[] ORDER = {
            'A', 'Á', 'B', 'C', 'D', 'Ð', 'E', 'É', 'F', 'G', 'H', 'I', 'Í', 'J', 'K', 'L', 'M',
            'N', 'O', 'Ó', 'P', 'Q', 'R', 'S', 'T', 'U', 'Ú', 'V', 'W', 'X', 'Y', 'Ý', 'Z', 'Þ',
            'Æ', 'Ö'
    };

    private static HashMap<Character, Integer> sHashMap;

    /**
     * The shared map from letter to rank; the first letter has rank 0.
     */
    public static synchronized HashMap<Character, Integer> getHashMap() {
        if (sHashMap == null) {
            sHashMap = new HashMap<>();
            for (int i = 0; i < ORDER.length; i++) {
                sHashMap.put(ORDER[i], i);
            }
        }
        return sHashMap;
    }
}

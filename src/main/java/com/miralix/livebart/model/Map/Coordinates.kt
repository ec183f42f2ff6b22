/*
 * Builds five lookup tables, one per colour, that map four-character station keys to a pair of
 * Float values. All entries are written once in the init block when a Coordinates object is
 * created, and nothing else in the class reads or changes them. Many keys appear in several tables
 * with a different pair in each, so a lookup must choose the colour table first and then the key.
 */
package com.miralix.livebart.model.Map

/**
 * Each instance builds its own five maps, so two Coordinates objects share no state.
 */
class Coordinates {

    /**
     * The maps are exposed as read-only properties but are mutable HashMaps, so any holder can
     * add, replace or remove entries after construction. get returns null for a key the table does
     * not contain.
     */
    val redCoords: HashMap<String, Pair<Float, Float>> = HashMap()
    val blueCoords: HashMap<String, Pair<Float, Float>> = HashMap()
    val greenCoords: HashMap<String, Pair<Float, Float>> = HashMap()
    val orangeCoords: HashMap<String, Pair<Float, Float>> = HashMap()
    val yellowCoords: HashMap<String, Pair<Float, Float>> = HashMap()


    /**
     * The five tables are filled in a fixed order: yellow, red, blue, green, orange. No key is
     * written twice within one table, so the order does not decide any value.
     */
    init {

        // The same key maps to a different pair in each table. For example, "MCAR" gives (179.744,
        // 246.651) here, (170.158, 244.735) in red and (174.951, 245.694) in orange.
        yellowCoords["MCAR"] = Pair(179.744F, 246.651F)
        yellowCoords["MONT"] = Pair(92.9923F, 289.309F)
        yellowCoords["CIVC"] = Pair(82.4476F, 308.481F)
        yellowCoords["16TH"] = Pair(76.6964F, 319.025F)
        yellowCoords["24TH"] = Pair(69.9862F, 329.569F)
        yellowCoords["GLEN"] = Pair(64.2347F, 339.154F)
        yellowCoords["COLM"] = Pair(56.566F, 382.291F)
        yellowCoords["SSAN"] = Pair(68.0687F, 399.545F)
        yellowCoords["POWL"] = Pair(88.1993F, 297.936F)
        yellowCoords["EMBR"] = Pair(101.62F, 276.846F)
        yellowCoords["12TH"] = Pair(176.389F, 266.303F)
        yellowCoords["ROCK"] = Pair(195.561F, 227.958F)
        yellowCoords["ORIN"] = Pair(220.484F, 222.207F)
        yellowCoords["LAFY"] = Pair(242.531F, 217.415F)
        yellowCoords["WCRK"] = Pair(255.951F, 206.87F)
        yellowCoords["PHIL"] = Pair(262.661F, 193.451F)
        yellowCoords["CONC"] = Pair(269.372F, 180.031F)
        yellowCoords["NCON"] = Pair(276.081F, 165.651F)
        yellowCoords["PITT"] = Pair(291.419F, 152.231F)
        yellowCoords["PCTR"] = Pair(306.756F, 152.231F)
        yellowCoords["ANTC"] = Pair(323.531F, 152.231F)
        yellowCoords["WOAK"] = Pair(137.087F, 273.971F)
        yellowCoords["19TH"] = Pair(177.827F, 257.195F)
        yellowCoords["MLBR"] = Pair(95.3886F, 443.16F)
        yellowCoords["SFIA"] = Pair(96.9172F, 424.917F)
        yellowCoords["BALB"] = Pair(58.9626F, 349.22F)
        yellowCoords["SBRN"] = Pair(80.051F, 419.195F)

        // A key present in one table can be absent from another. "ASHB" appears here and in
        // orange, so blueCoords["ASHB"] returns null.
        redCoords["MCAR"] = Pair(170.158F, 244.735F)
        redCoords["WOAK"] = Pair(137.087F, 269.178F)
        redCoords["EMBR"] = Pair(97.785F, 273.013F)
        redCoords["MONT"] = Pair(89.1576F, 286.433F)
        redCoords["POWL"] = Pair(84.3649F, 295.059F)
        redCoords["CIVC"] = Pair(78.6134F, 305.604F)
        redCoords["16TH"] = Pair(72.8619F, 316.149F)
        redCoords["24TH"] = Pair(66.1517F, 326.694F)
        redCoords["GLEN"] = Pair(60.4003F, 336.279F)
        redCoords["COLM"] = Pair(52.7318F, 385.166F)
        redCoords["SSAN"] = Pair(64.2347F, 402.421F)
        redCoords["12TH"] = Pair(166.803F, 264.385F)
        redCoords["ASHB"] = Pair(165.845F, 211.663F)
        redCoords["DBRK"] = Pair(159.134F, 202.078F)
        redCoords["NBRK"] = Pair(151.466F, 191.534F)
        redCoords["PLZA"] = Pair(143.797F, 180.989F)
        redCoords["DELN"] = Pair(135.17F, 169.486F)
        redCoords["RICH"] = Pair(121.27F, 149.834F)
        redCoords["19TH"] = Pair(168.241F, 255.278F)
        redCoords["MLBR"] = Pair(90.5959F, 446.036F)
        redCoords["BALB"] = Pair(55.1281F, 346.343F)
        redCoords["SBRN"] = Pair(76.217F, 422.071F)


        // Entries in this table are not grouped by key order. A single key is found through its
        // hash, not its position.
        blueCoords["MONT"] = Pair(96.8268F, 292.184F)
        blueCoords["CIVC"] = Pair(86.2819F, 311.356F)
        blueCoords["16TH"] = Pair(80.5306F, 321.901F)
        blueCoords["24TH"] = Pair(73.8204F, 332.445F)
        blueCoords["GLEN"] = Pair(68.0687F, 342.031F)
        blueCoords["LAKE"] = Pair(187.892F, 289.309F)
        blueCoords["FTVL"] = Pair(195.561F, 299.852F)
        blueCoords["SANL"] = Pair(211.857F, 320.941F)
        blueCoords["POWL"] = Pair(92.0336F, 300.812F)
        blueCoords["EMBR"] = Pair(105.454F, 280.681F)
        blueCoords["WOAK"] = Pair(137.087F, 278.763F)
        blueCoords["COLS"] = Pair(203.708F, 309.918F)
        blueCoords["BAYF"] = Pair(220.963F, 333.883F)
        // "DUBL", "CAST" and "WDUB" all map to the same pair (330.241, 342.51), so a lookup cannot
        // tell these three keys apart by value.
        blueCoords["DUBL"] = Pair(330.241F, 342.51F)
        blueCoords["DALY"] = Pair(57.0453F, 361.682F)
        blueCoords["BALB"] = Pair(62.7968F, 352.096F)
        blueCoords["CAST"] = Pair(330.241F, 342.51F)
        blueCoords["WDUB"] = Pair(330.241F, 342.51F)


        // Green and blue share many keys with second values that differ by a few units. For
        // example, "LAKE" gives 295.059 here and 289.309 in blue.
        greenCoords["CIVC"] = Pair(90.1166F, 314.231F)
        greenCoords["16TH"] = Pair(84.3649F, 324.777F)
        greenCoords["24TH"] = Pair(77.6547F, 335.321F)
        greenCoords["GLEN"] = Pair(71.9035F, 344.907F)
        greenCoords["LAKE"] = Pair(178.306F, 295.059F)
        greenCoords["FTVL"] = Pair(185.975F, 305.604F)
        greenCoords["SANL"] = Pair(202.271F, 326.694F)
        greenCoords["HAYW"] = Pair(246.365F, 385.166F)
        greenCoords["SHAY"] = Pair(259.786F, 402.421F)
        greenCoords["POWL"] = Pair(95.8678F, 303.687F)
        greenCoords["MONT"] = Pair(100.661F, 295.059F)
        greenCoords["EMBR"] = Pair(109.288F, 284.516F)
        greenCoords["WOAK"] = Pair(137.087F, 283.556F)
        greenCoords["COLS"] = Pair(194.122F, 315.67F)
        greenCoords["BAYF"] = Pair(211.377F, 339.633F)
        greenCoords["DALY"] = Pair(60.8796F, 364.558F)
        greenCoords["BERY"] = Pair(300.246F, 492.667F)
        greenCoords["BALB"] = Pair(66.631F, 354.971F)
        greenCoords["UCTY"] = Pair(271.289F, 417.759F)
        greenCoords["FRMT"] = Pair(284.232F, 433.838F)
        greenCoords["WARM"] = Pair(300.909F, 457.368F)
        greenCoords["MLPT"] = Pair(300.449F, 474.072F)


        // Orange shares keys with both red and green. For example, "RICH" gives (125.105, 146.958)
        // here and (121.27, 149.834) in red.
        orangeCoords["MCAR"] = Pair(174.951F, 245.694F)
        orangeCoords["LAKE"] = Pair(183.099F, 292.184F)
        orangeCoords["FTVL"] = Pair(190.768F, 302.729F)
        orangeCoords["SANL"] = Pair(207.064F, 323.818F)
        orangeCoords["HAYW"] = Pair(251.158F, 382.291F)
        orangeCoords["SHAY"] = Pair(264.578F, 399.545F)
        orangeCoords["12TH"] = Pair(171.596F, 265.344F)
        orangeCoords["ASHB"] = Pair(169.679F, 208.787F)
        orangeCoords["DBRK"] = Pair(162.969F, 199.201F)
        orangeCoords["NBRK"] = Pair(155.300F, 188.658F)
        orangeCoords["PLZA"] = Pair(147.631F, 178.112F)
        orangeCoords["DELN"] = Pair(139.004F, 166.610F)
        orangeCoords["RICH"] = Pair(125.105F, 146.958F)
        orangeCoords["19TH"] = Pair(173.034F, 256.237F)
        orangeCoords["COLS"] = Pair(198.916F, 312.793F)
        orangeCoords["BAYF"] = Pair(216.170F, 336.758F)
        orangeCoords["BERY"] = Pair(306.643F, 492.667F)
        orangeCoords["UCTY"] = Pair(276.081F, 414.883F)
        orangeCoords["FRMT"] = Pair(289.025F, 430.963F)
        orangeCoords["WARM"] = Pair(306.464F, 454.035F)
        orangeCoords["MLPT"] = Pair(306.924F, 473.885F)

    }


}

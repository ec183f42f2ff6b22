/*
 * Builds a description of one rail line in one direction from either a numeric id or a direction
 * and color pair. Both constructors fill the same four text fields: a short code, a display name,
 * a destination and a hex color. Only the string constructor also sets the ordered station list
 * and the private id. The fourteen ids come in pairs, 1 and 2, 3 and 4, and so on, where each pair
 * shares one color and runs the two directions of the same route. Unknown input leaves every text
 * field empty instead of failing.
 */
package com.miralix.livebart.algorithm.classes;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class Line implements Serializable {

    /**
     * Set in every branch of both constructors, and empty strings when the input matches no known
     * line.
     */
    public String abbr, name, destination, color;
    /**
     * Set only by the string constructor. It is a fixed-size list from Arrays.asList, so add or
     * remove calls on it throw UnsupportedOperationException. It is null after the numeric
     * constructor or an unmatched pair.
     */
    public List<String> stations;
    /**
     * Only the string constructor assigns this. After the numeric constructor it keeps the default
     * 0, and an unmatched pair sets it to -1.
     */
    private int id;

    /**
     * Maps ids 1 to 14 to text fields only. For example, new Line(4) gives the code "RICH-BERY"
     * and destination "Berrysessa", with stations left null.
     */
    public Line(int line){
        switch (line){
            case 1:
                abbr="ANTC-SFIA";
                name="Antioch - SFIA/Millbrae";
                destination="SFIA";
                color="#F8E71C";
                break;
            case 2:
                abbr="SFIA-ANTC";
                name="Millbrae/SFIA - Antioch";
                destination="Antioch";
                color="#F8E71C";
                break;
            case 3:
                abbr="BERY-RICH";
                name="Berryessa/North San Jose - Richmond";
                destination="Richmond";
                color="#F5A023";
                break;
            case 4:
                abbr="RICH-BERY";
                name="Richmond - Berrysessa/North San Jose";
                destination="Berrysessa";
                color="#F5A023";
                break;
            case 5:
                abbr="BERY-DALY";
                name="Berrysessa/North San Jose - Daly City";
                destination="Daly City";
                color="#72BC21";
                break;
            case 6:
                abbr="DALY-BERY";
                name="Daly City - Berrysessa/North San Jose";
                destination="Berrysessa";
                color="#72BC21";
                break;
            case 7:
                abbr="RICH-MLBR";
                name="Richmond - Daly City/Millbrae";
                destination="Millbrae";
                color="#D00202";
                break;
            case 8:
                abbr="MLBR-RICH";
                name="Millbrae/Daly City - Richmond";
                destination="Richmond";
                color="#D00202";
                break;
            case 9:
                abbr="DUBL-MCAR";
                name="Dublin/Pleasanton - MacArthur";
                destination="MacArthur";
                color="#0099FF";
                break;
            // Ids 9 and 10 are reachable only here: no direction and color pair in the string
            // constructor produces them.
            case 10:
                abbr="MCAR-DUBL";
                name="MacArthur - Dublin/Pleasanton";
                destination="Dublin";
                color="#0099FF";
                break;
            // Ids 9 through 12 share one hex color, so the color alone does not identify the line.
            case 11:
                abbr="DUBL-DALY";
                name="Dublin/Pleasanton - Daly City";
                destination="Daly City";
                color="#0099FF";
                break;
            case 12:
                abbr="DALY-DUBL";
                name="Daly City - Dublin/Pleasanton";
                destination="Dublin";
                color="#0099FF";
                break;
            case 13:
                abbr="MLBR-SFIA";
                name="Millbrae - SFO";
                destination="SFO";
                color="#BD10E0";
                break;
            case 14:
                abbr="SFIA-MLBR";
                name="SFO - Millbrae";
                destination="Millbrae";
                color="#BD10E0";
                break;
            // Any other number, including 0 and negatives, yields empty strings.
            default:
                abbr="";
                name="";
                destination="";
                color="";
                break;
        }
    }

    /**
     * The direction and color are compared case-sensitively with equals, so "South" or "Blue"
     * falls through to the empty result, and a null direction throws NullPointerException. Each
     * matching branch sets the same text as the numeric case with the id it assigns.
     */
    public Line(String dir, String c){

        if(dir.equals("south") && c.equals("yellow")){
            abbr="ANTC-SFIA";
            name="Antioch - SFIA/Millbrae";
            destination="SFIA";
            color="#F8E71C";
            // The station list for a color is identical in both directions, so its order does not
            // follow the direction of travel. Here the list runs from SFIA to ANTC, 27 codes.
            stations= Arrays.asList("SFIA", "SBRN", "SSAN", "COLM", "DALY", "BALB", "GLEN", "24TH", "16TH", "CIVC", "POWL", "MONT", "EMBR", "WOAK", "12TH", "19TH", "MCAR", "ROCK", "ORIN", "LAFY", "WCRK", "PHIL", "CONC", "NCON", "PITT", "PCTR", "ANTC");
            id=1;
        }else if(dir.equals("north") && c.equals("yellow")){
            abbr="SFIA-ANTC";
            name="Millbrae/SFIA - Antioch";
            destination="Antioch";
            color="#F8E71C";
            stations= Arrays.asList("SFIA", "SBRN", "SSAN", "COLM", "DALY", "BALB", "GLEN", "24TH", "16TH", "CIVC", "POWL", "MONT", "EMBR", "WOAK", "12TH", "19TH", "MCAR", "ROCK", "ORIN", "LAFY", "WCRK", "PHIL", "CONC", "NCON", "PITT", "PCTR", "ANTC");
            id=2;
        }else if(dir.equals("north") && c.equals("orange")){
            abbr="BERY-RICH";
            name="Berryessa/North San Jose - Richmond";
            destination="Richmond";
            color="#F5A023";
            // Some codes, such as 12TH, 19TH and MCAR, appear in several colors' lists, which is
            // where lines overlap.
            stations= Arrays.asList("BERY", "MLPT", "WARM", "FRMT", "UCTY", "SHAY", "HAYW", "BAYF", "SANL", "COLS", "FTVL", "LAKE", "12TH", "19TH", "MCAR", "ASHB", "DBRK", "NBRK", "PLZA", "DELN", "RICH");
            id=3;
        }else if(dir.equals("south") && c.equals("orange")){
            abbr="RICH-BERY";
            name="Richmond - Berrysessa/North San Jose";
            destination="Berrysessa";
            color="#F5A023";
            stations= Arrays.asList("BERY", "MLPT", "WARM", "FRMT", "UCTY", "SHAY", "HAYW", "BAYF", "SANL", "COLS", "FTVL", "LAKE", "12TH", "19TH", "MCAR", "ASHB", "DBRK", "NBRK", "PLZA", "DELN", "RICH");
            id=4;
        }else if(dir.equals("north") && c.equals("green")){
            abbr="BERY-DALY";
            name="Berrysessa/North San Jose - Daly City";
            destination="Daly City";
            color="#72BC21";
            stations= Arrays.asList("DALY", "BALB", "GLEN", "24TH", "16TH", "CIVC", "POWL", "MONT", "EMBR", "WOAK", "LAKE", "FTVL", "COLS", "SANL", "BAYF", "HAYW", "SHAY", "UCTY", "FRMT", "WARM", "MLPT", "BERY");
            id=5;
        }else if(dir.equals("south") && c.equals("green")){
            abbr="DALY-BERY";
            name="Daly City - Berrysessa/North San Jose";
            destination="Berrysessa";
            color="#72BC21";
            stations= Arrays.asList("DALY", "BALB", "GLEN", "24TH", "16TH", "CIVC", "POWL", "MONT", "EMBR", "WOAK", "LAKE", "FTVL", "COLS", "SANL", "BAYF", "HAYW", "SHAY", "UCTY", "FRMT", "WARM", "MLPT", "BERY");
            id=6;
        }else if(dir.equals("south") && c.equals("red")){
            abbr="RICH-MLBR";
            name="Richmond - Daly City/Millbrae";
            destination="Millbrae";
            color="#D00202";
            stations= Arrays.asList("MLBR", "SBRN", "SSAN", "COLM", "DALY", "BALB", "GLEN", "24TH", "16TH", "CIVC", "POWL", "MONT", "EMBR", "WOAK", "12TH", "19TH", "MCAR", "ASHB", "DBRK", "NBRK", "PLZA", "DELN", "RICH");
            id=7;
        }else if(dir.equals("north") && c.equals("red")){
            abbr="MLBR-RICH";
            name="Millbrae/Daly City - Richmond";
            destination="Richmond";
            color="#D00202";
            stations= Arrays.asList("MLBR", "SBRN", "SSAN", "COLM", "DALY", "BALB", "GLEN", "24TH", "16TH", "CIVC", "POWL", "MONT", "EMBR", "WOAK", "12TH", "19TH", "MCAR", "ASHB", "DBRK", "NBRK", "PLZA", "DELN", "RICH");
            id=8;
        }else if(dir.equals("south") && c.equals("blue")){
            abbr="DUBL-DALY";
            name="Dublin/Pleasanton - Daly City";
            destination="Daly City";
            color="#0099FF";
            stations= Arrays.asList("DALY", "BALB", "GLEN", "24TH", "16TH", "CIVC", "POWL", "MONT", "EMBR", "WOAK", "LAKE", "FTVL", "COLS", "SANL", "BAYF", "CAST", "WDUB", "DUBL");
            id=11;
        }else if(dir.equals("north") && c.equals("blue")){
            abbr="DALY-DUBL";
            name="Daly City - Dublin/Pleasanton";
            destination="Dublin";
            color="#0099FF";
            stations= Arrays.asList("DALY", "BALB", "GLEN", "24TH", "16TH", "CIVC", "POWL", "MONT", "EMBR", "WOAK", "LAKE", "FTVL", "COLS", "SANL", "BAYF", "CAST", "WDUB", "DUBL");
            id=12;
        }else if(dir.equals("north") && c.equals("purple")){
            abbr="MLBR-SFIA";
            name="Millbrae - SFO";
            destination="SFO";
            color="#BD10E0";
            // The purple pair has only two stations.
            stations= Arrays.asList("MLBR", "SFIA");
            id=13;
        }else if(dir.equals("south") && c.equals("purple")){
            abbr="SFIA-MLBR";
            name="SFO - Millbrae";
            destination="Millbrae";
            color="#BD10E0";
            stations= Arrays.asList("MLBR", "SFIA");
            id=14;
        }else{
            abbr="";
            name="";
            destination="";
            color="";
            stations=null;
            id=-1;
        }

    }
}

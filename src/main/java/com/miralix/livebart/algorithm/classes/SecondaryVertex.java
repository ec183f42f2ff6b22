/*
 * Represents a graph vertex bound to a single line. Besides its name it records a route number, a
 * direction, a color and the name of a main station it belongs to.
 */
package com.miralix.livebart.algorithm.classes;

public class SecondaryVertex extends Vertex {

    public int route;
    public String direction;
    private String color, mainStation;

    public SecondaryVertex(String n, String color, String dir, int route, String main){
        super(n);
        this.color=color;
        this.direction=dir;
        this.route=route;
        this.mainStation = main;
    }

    public String getMainStation(){
        return this.mainStation;
    }

    public String getColor(){ return this.color; }
}

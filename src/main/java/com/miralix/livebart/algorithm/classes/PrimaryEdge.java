/*
 * Adds nothing to a plain edge except its type, which lets callers tell it apart from DynamicEdge.
 */
package com.miralix.livebart.algorithm.classes;

public class PrimaryEdge extends Edge{

    public PrimaryEdge(Double weight, Vertex startVertex, Vertex targetVertex, Double transWeight){
        super(weight, startVertex, targetVertex, transWeight);
    }

}

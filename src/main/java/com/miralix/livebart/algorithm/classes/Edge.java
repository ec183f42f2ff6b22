/*
 * Models a directed link from a start vertex to a target vertex that carries two Double costs, a
 * main weight and a transfer weight. Both costs can be replaced after construction, while the
 * endpoints are fixed.
 */
package com.miralix.livebart.algorithm.classes;

public class Edge {
    /**
     * Both costs are boxed, so either one holds null if the caller passes null.
     */
    private Double weight, transWeight;
    private Vertex startVertex, targetVertex;

    /**
     * The last parameter becomes the transfer weight, not the main weight.
     */
    public Edge(Double weight, Vertex startVertex, Vertex targetVertex, Double trans){
        this.weight=weight;
        this.startVertex=startVertex;
        this.targetVertex=targetVertex;
        this.transWeight=trans;
    }

    public void setTransWeight(Double transWeight){
        this.transWeight=transWeight;
    }

    public void setWeight(Double weight){
        this.weight=weight;
    }

    public Vertex getStartVertex(){
        return this.startVertex;
    }

    public Vertex getTargetVertex(){
        return this.targetVertex;
    }

    public Double getWeight(){
        return this.weight;
    }

    public Double getTransWeight(){ return this.transWeight; }
}

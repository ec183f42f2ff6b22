/*
 * Represents a graph node for path searches. It holds its outgoing edges, the best distance and
 * transfer count found so far, a car count and the predecessor on the best path, and it orders
 * itself by distance.
 */
package com.miralix.livebart.algorithm.classes;

import java.util.ArrayList;
import java.util.List;

public class Vertex implements Comparable<Vertex> {

    private String name;
    private List<Edge> adjacencyList;
    private Boolean visited;
    private Double minDistance;
    public Double transfers;
    public int cars;
    /**
     * Stays null until setPredecessor runs or the field is assigned.
     */
    public Vertex predecessor;


    public Vertex(String name){
        this.adjacencyList = new ArrayList<Edge>();
        this.name=name;
        // Distance and transfers both start at Double.MAX_VALUE, meaning not yet reached. Nothing
        // here resets them, so reusing the same vertices for another search requires calling the
        // setters first.
        this.transfers = this.minDistance = Double.MAX_VALUE;
    }

    public void addAdjacencies(Edge edge){
        adjacencyList.add(edge);
    }

    public String getName(){
        return this.name;
    }

    public List<Edge> getAdjacencyList(){
        return this.adjacencyList;
    }

    public Double getMinDistance(){
        return this.minDistance;
    }

    public Double getTransfers(){ return this.transfers; }

    public Vertex getPredecessor(){
        return this.predecessor;
    }

    public void setMinDistance(Double dist){
        this.minDistance=dist;
    }

    public void setTransfers(Double trans){ this.transfers=trans; }

    public void setCars(int cars){ this.cars=cars; }

    public void setPredecessor(Vertex pre){
        this.predecessor=pre;
    }

    // Orders vertices by their current minimum distance.
    @Override
    public int compareTo(Vertex vertex) {
        // Double.compare treats NaN as larger than every other value. A null distance on either
        // side throws NullPointerException on unboxing.
        return Double.compare(this.minDistance, vertex.getMinDistance());
    }
}

/*
 * Holds the measurements for one HTTP exchange: start and end times, host, path, method, status,
 * port, protocol, query params and an optional AddonData. isComplete is the test for whether
 * enough of these has been filled in. Constructors either derive protocol from port, derive port
 * from protocol, or set timing and identity fields, while the setters change one field without
 * adjusting any other.
 */
package io.ralvotro.core.http;

public class HttpData {
    /**
     * A timestamp of 0 counts as unset, so isComplete stays false until both times are nonzero.
     */
    long startTime = 0l;
    long endTime = 0l;
    String hostName = "";
    String status = "";
    String pathName = "";
    String method = "";
    String protocol = "";

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * Starts at 0 unless a constructor or setPort assigns it; setPort never updates protocol to
     * match.
     */
    int port = 0;

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    /**
     * Starts as null, unlike the string fields above that start as empty; isComplete ignores it
     * and toString leaves it out.
     */
    String params = null;
    AddonData addonData;

    /**
     * False when either time is 0 or any of hostName, pathName, status or method is empty; port,
     * protocol, params and addonData are not checked. Because it calls equals on those four
     * strings, a null stored through a setter throws NullPointerException here.
     */
    public boolean isComplete() {
        return ((startTime == 0l) || (endTime == 0l) || (hostName.equals("")||pathName.equals("")||status.equals("")||method.equals(""))) ? false : true;
    }

    public AddonData getAddonData() {
        return addonData;
    }

    public void setAddonData(AddonData addonData) {
        this.addonData = addonData;
    }

    /**
     * Only exactly 443 maps to "https"; 8443, for example, yields "http".
     */
    public HttpData(int port){
        this.port = port;
        if(port == 443) this.protocol = "https";
        else this.protocol = "http";
    }

    /**
     * Case-sensitive match: "HTTPS" gives port 80, and a null protocol throws
     * NullPointerException.
     */
    public HttpData(String protocol){
        this.protocol = protocol;
        if(protocol.equals("https")) this.port = 443;
        else this.port = 80;
    }

    /**
     * Leaves status, method and pathName empty, so isComplete returns false until they are set.
     */
    public HttpData(long startTime, long endTime, String hostName) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.hostName = hostName;
    }

    public HttpData(String status, long startTime, long endTime, String hostName) {
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
        this.hostName = hostName;
    }

    /**
     * Parameter order puts method before pathName, while the fields are assigned in the opposite
     * order, so arguments are easy to swap.
     */
    public HttpData(String status, long startTime, long endTime, String hostName, String method,String pathName) {
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
        this.hostName = hostName;
        this.pathName = pathName;
        this.method = method;
    }

    public HttpData() {
    }

    public long getStartTime() {
        return startTime;
    }


    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Leaves out port, protocol, params and addonData.
     */
    @Override
    public String toString() {
        return "Start Time : " + startTime + "\n" +
                "End Time : " + endTime + "\n" +
                "HostName : " + hostName + "\n" +
                "PathName : " + pathName + "\n" +
                "Method : " + method + "\n" +
                "status : " + status;
    }
}

/*
 * Holds one transit plan as a tree of plain values. The root has an integer code and a Data
 * object. Data carries totals, flags, a Cost and a list of Segments. Each Segments holds a Bus
 * part, whose Buslines entries describe a line with its stops, polylines and near-bus entries, and
 * a Walking part, whose Steps describe the walk. Either part may be left null. Every class only
 * stores and returns what its setters receive: nothing validates, computes or links values.
 * Callers build the tree top-down and read it back by walking getters from the root. Every nested
 * class implements Serializable, so the whole tree can be written with Java serialization, as long
 * as the List objects supplied are serializable too.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No class here declares a serialVersionUID, so Java serialization derives one from each class's
 * structure. Adding, removing or retyping a field changes that value, and instances serialized
 * before the change then fail to deserialize with InvalidClassException.
 */
public class TransitPlanBean implements Serializable {

    /**
     * A boxed Integer, so an unset code reads back as null rather than 0. Unboxing it into an int
     * without a null check throws NullPointerException.
     */
    private Integer code;
    /**
     * Stays null until setData is called, because no constructor creates a Data.
     */
    private Data data;


    public Integer getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }


    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }




    /**
     * The plan payload. Counts and distances are Integer and the flags are Boolean objects, so any
     * of them may be null. Reading a flag with Boolean.TRUE.equals(...) avoids an unboxing
     * NullPointerException.
     */
    public static class Data implements Serializable {

        private Integer busTimes;
        /**
         * Uses Data.Cost, the variant with both duration and transit_fee, not the single-field
         * Buslines.Cost.
         */
        private Cost cost;
        private Integer distance;
        /**
         * The four flags are independent Booleans. Nothing here keeps them consistent with each
         * other or with busTimes or segments.
         */
        private Boolean hasBus;
        private Boolean minBus;
        private Boolean minTime;
        private Boolean minWalk;
        /**
         * Kept as a String rather than a Boolean like the other flags, so any text is accepted and
         * checks must compare string content.
         */
        private String nightflag;
        /**
         * The order of segments is the List order as supplied. The bean never sorts, filters or
         * deduplicates it.
         */
        private List<Segments> segments;
        private Integer stopTotal;
        private String transitId;
        /**
         * Because of the underscore, the accessors getWalking_distance and setWalking_distance
         * give a JavaBeans property named walking_distance. Renaming either accessor changes the
         * property name that bean-based tools see.
         */
        private Integer walking_distance;


        public Integer getBusTimes() {
            return busTimes;
        }

        public Cost getCost() {
            return cost;
        }

        public Integer getDistance() {
            return distance;
        }

        public Boolean getHasBus() {
            return hasBus;
        }

        public Boolean getMinBus() {
            return minBus;
        }

        public Boolean getMinTime() {
            return minTime;
        }

        public Boolean getMinWalk() {
            return minWalk;
        }

        public String getNightflag() {
            return nightflag;
        }

        /**
         * Returns the stored list itself, not a copy. Changes made through the returned list show
         * up in this Data, and null comes back if setSegments was never called.
         */
        public List<Segments> getSegments() {
            return segments;
        }

        public Integer getStopTotal() {
            return stopTotal;
        }

        public String getTransitId() {
            return transitId;
        }

        public Integer getWalking_distance(){
            return walking_distance;
        }


        public void setBusTimes(Integer busTimes) {
            this.busTimes = busTimes;
        }

        public void setCost(Cost cost) {
            this.cost = cost;
        }

        public void setDistance(Integer distance) {
            this.distance = distance;
        }

        public void setHasBus(Boolean hasBus) {
            this.hasBus = hasBus;
        }

        public void setMinBus(Boolean minBus) {
            this.minBus = minBus;
        }

        public void setMinTime(Boolean minTime) {
            this.minTime = minTime;
        }

        public void setMinWalk(Boolean minWalk) {
            this.minWalk = minWalk;
        }

        public void setNightflag(String nightflag) {
            this.nightflag = nightflag;
        }

        /**
         * Stores the caller's reference, so later changes to that list are visible through
         * getSegments.
         */
        public void setSegments(List<Segments> segments) {
            this.segments = segments;
        }

        public void setStopTotal(Integer stopTotal) {
            this.stopTotal = stopTotal;
        }

        public void setTransitId(String transitId) {
            this.transitId = transitId;
        }

        public void setWalking_distance(Integer walking_distance){
            this.walking_distance = walking_distance;
        }


        /**
         * Data.Cost has duration and transit_fee and is distinct from Buslines.Cost, which has
         * only duration. Inside Buslines the simple name Cost means Buslines.Cost, because a
         * member class shadows the enclosing one.
         */
        public static class Cost implements Serializable{
            private Integer duration;
            private Integer transit_fee;


            public Integer getDuration() {
                return duration;
            }

            public Integer getTransit_fee() {
                return transit_fee;
            }




            public void setDuration(Integer duration) {
                this.duration = duration;
            }

            public void setTransit_fee(Integer transit_fee) {
                this.transit_fee = transit_fee;
            }



        }

        /**
         * One leg of the plan. Its bus and walking references are set independently, and nothing
         * enforces that either one, or both, is present.
         */
        public static class Segments implements Serializable{

            private Bus bus;
            private Walking walking;


            public Bus getBus() {
                return bus;
            }


            public Walking getWalking(){
                return walking;
            }


            public void setBus(Bus bus) {
                this.bus = bus;
            }


            public void setWalking(Walking walking) {
                this.walking = walking;
            }


            /**
             * Wraps a list of Buslines entries. The list is stored and returned by reference with
             * no copying.
             */
            public static class Bus implements Serializable{
                private List<Buslines> buslines;

                public List<Buslines> getBuslines() {
                    return buslines;
                }


                public void setBuslines(List<Buslines> buslines) {
                    this.buslines = buslines;
                }

                /**
                 * One line's ride data. The Departure_stop type is reused for the arrival stop,
                 * the departure stop and every via stop, so all three share the same fields.
                 */
                public static class Buslines implements Serializable{

                    /**
                     * Typed Departure_stop even though it holds the arrival stop; the type
                     * describes only the shape, not the role.
                     */
                    private Departure_stop arrival_stop;
                    private String bus_time_tips;
                    private String bustimetag;
                    /**
                     * Resolves to Buslines.Cost, which has only duration, not Data.Cost. Switching
                     * it to Data.Cost would change both the available fields and the serialized
                     * form.
                     */
                    private Cost cost;
                    private Departure_stop departure_stop;
                    private Integer distance;
                    /**
                     * Both times are Strings and are never parsed. No check orders start_time
                     * before end_time.
                     */
                    private String end_time;
                    private String id;
                    private Integer isUpDown;
                    private String name;
                    private List<NearBusInfoList> nearBusInfoList;
                    /**
                     * Each element wraps one polyline String. The list order is kept exactly as
                     * supplied.
                     */
                    private List<Polyline> polyline;
                    private String start_time;
                    private String stationId;
                    private String type;
                    /**
                     * The only primitive here, so it reads 0 when never set and cannot signal
                     * absence. It is not derived from via_stops, so the two can disagree: for
                     * example, via_stops can hold 3 entries while via_num is still 0.
                     */
                    private int via_num;
                    private List<Departure_stop> via_stops;

                    public Departure_stop getArrival_stop() {
                        return arrival_stop;
                    }

                    public String getBus_time_tips() {
                        return bus_time_tips;
                    }

                    public String getBustimetag() {
                        return bustimetag;
                    }

                    public Cost getCost() {
                        return cost;
                    }

                    public Departure_stop getDeparture_stop() {
                        return departure_stop;
                    }

                    public Integer getDistance() {
                        return distance;
                    }

                    public String getEnd_time() {
                        return end_time;
                    }

                    public String getId() {
                        return id;
                    }

                    public Integer getIsUpDown() {
                        return isUpDown;
                    }

                    public String getName() {
                        return name;
                    }

                    public List<NearBusInfoList> getNearBusInfoList() {
                        return nearBusInfoList;
                    }

                    public List<Polyline> getPolyline() {
                        return polyline;
                    }

                    public String getStart_time() {
                        return start_time;
                    }

                    public String getStationId() {
                        return stationId;
                    }

                    public String getType() {
                        return type;
                    }

                    /**
                     * Never returns null, unlike the boxed getters around it; an unset value reads
                     * 0.
                     */
                    public int getVia_num() {
                        return via_num;
                    }

                    /**
                     * Returns the stored list itself, or null if never set. Its size() is the
                     * actual via-stop count, independent of getVia_num.
                     */
                    public List<Departure_stop> getVia_stops() {
                        return via_stops;
                    }

                    public void setArrival_stop(Departure_stop arrival_stop) {
                        this.arrival_stop = arrival_stop;
                    }

                    public void setBus_time_tips(String bus_time_tips) {
                        this.bus_time_tips = bus_time_tips;
                    }

                    public void setBustimetag(String bustimetag) {
                        this.bustimetag = bustimetag;
                    }

                    public void setCost(Cost cost) {
                        this.cost = cost;
                    }

                    public void setDeparture_stop(Departure_stop departure_stop) {
                        this.departure_stop = departure_stop;
                    }

                    public void setDistance(Integer distance) {
                        this.distance = distance;
                    }

                    public void setEnd_time(String end_time) {
                        this.end_time = end_time;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setIsUpDown(Integer isUpDown) {
                        this.isUpDown = isUpDown;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setNearBusInfoList(List<NearBusInfoList> nearBusInfoList) {
                        this.nearBusInfoList = nearBusInfoList;
                    }

                    public void setPolyline(List<Polyline> polyline) {
                        this.polyline = polyline;
                    }

                    public void setStart_time(String start_time) {
                        this.start_time = start_time;
                    }

                    public void setStationId(String stationId) {
                        this.stationId = stationId;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public void setVia_num(int via_num) {
                        this.via_num = via_num;
                    }

                    /**
                     * Does not update via_num. Callers that rely on both must set each one
                     * explicitly.
                     */
                    public void setVia_stops(List<Departure_stop> via_stops) {
                        this.via_stops = via_stops;
                    }


                    /**
                     * A stop with id, name and location strings plus separate entrance and exit
                     * objects, each of which may be null.
                     */
                    public static class Departure_stop implements Serializable {

                        private EntranceBean entrance;
                        private ExitBean exit;

                        private String id;
                        /**
                         * A plain String that is stored and returned unchanged, with no parsing or
                         * format check.
                         */
                        private String location;
                        private String name;


                        public EntranceBean getEntrance() {
                            return entrance;
                        }

                        public ExitBean getExit(){
                            return exit;
                        }


                        public String getId() {
                            return id;
                        }

                        public String getLocation() {
                            return location;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setEntrance(EntranceBean entrance) {
                            this.entrance = entrance;
                        }

                        public void setExit(ExitBean exit){
                            this.exit = exit;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public void setLocation(String location) {
                            this.location = location;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        /**
                         * Has the same fields as EntranceBean but is a separate type, so one
                         * cannot be assigned where the other is expected without copying field by
                         * field.
                         */
                        public static class ExitBean implements Serializable{

                            private String location;
                            private String name;

                            public String getLocation() {
                                return location;
                            }

                            public String getName() {
                                return name;
                            }

                            public void setLocation(String location) {
                                this.location = location;
                            }

                            public void setName(String name) {
                                this.name = name;
                            }

                        }

                        /**
                         * Has the same fields as ExitBean but is a separate type. An EntranceBean
                         * value must be built explicitly; an ExitBean cannot be passed in its
                         * place.
                         */
                        public static class EntranceBean implements Serializable{

                            private String location;
                            private String name;

                            public String getLocation() {
                                return location;
                            }

                            public String getName() {
                                return name;
                            }

                            public void setLocation(String location) {
                                this.location = location;
                            }

                            public void setName(String name) {
                                this.name = name;
                            }

                        }



                    }

                    /**
                     * The single-field cost that Buslines and Walking both use. Unlike Data.Cost,
                     * it has no transit_fee.
                     */
                    public static class Cost implements Serializable{

                        private Integer duration;

                        public Integer getDuration() {
                            return duration;
                        }

                        public void setDuration(Integer duration) {
                            this.duration = duration;
                        }
                    }

                    /**
                     * Wraps one String. Buslines holds a List of these, while Walking.Steps holds
                     * a single instance.
                     */
                    public static class Polyline implements Serializable{
                        private String polyline;

                        public String getPolyline() {
                            return polyline;
                        }

                        public void setPolyline(String polyline) {
                            this.polyline = polyline;
                        }
                    }

                    /**
                     * Each instance is one element of Buslines' nearBusInfoList. Its fields are
                     * independent boxed values with no cross-checks.
                     */
                    public static class NearBusInfoList implements Serializable{

                        private Integer busNo;
                        private Integer distance;
                        private String fullRate;
                        private Integer isStation;
                        /**
                         * lat and lng are boxed Doubles, so either can be null independently. A
                         * caller must check both before using them as a coordinate pair.
                         */
                        private Double lat;
                        private Double lng;
                        private Integer nearDistance;
                        private Integer nearIndex;
                        private Boolean needCalculate;
                        private Integer num;
                        private Integer orientation;
                        private Integer runState;
                        private String siteTime;
                        /**
                         * Stored only. Nothing in this class orders entries by it.
                         */
                        private Double sort;
                        private Integer toTime;
                        private Integer type;
                        private Integer velocity;

                        public Integer getBusNo() {
                            return busNo;
                        }

                        public Integer getDistance() {
                            return distance;
                        }

                        public String getFullRate() {
                            return fullRate;
                        }

                        public Integer getIsStation() {
                            return isStation;
                        }

                        public Double getLat() {
                            return lat;
                        }

                        public Double getLng() {
                            return lng;
                        }

                        public Integer getNearDistance() {
                            return nearDistance;
                        }

                        public Integer getNearIndex() {
                            return nearIndex;
                        }

                        public Boolean getNeedCalculate() {
                            return needCalculate;
                        }

                        public Integer getNum() {
                            return num;
                        }

                        public Integer getOrientation() {
                            return orientation;
                        }

                        public Integer getRunState() {
                            return runState;
                        }

                        public String getSiteTime() {
                            return siteTime;
                        }

                        public Double getSort() {
                            return sort;
                        }

                        public Integer getToTime() {
                            return toTime;
                        }

                        public Integer getType() {
                            return type;
                        }

                        public Integer getVelocity() {
                            return velocity;
                        }

                        public void setBusNo(Integer busNo) {
                            this.busNo = busNo;
                        }

                        public void setDistance(Integer distance) {
                            this.distance = distance;
                        }

                        public void setFullRate(String fullRate) {
                            this.fullRate = fullRate;
                        }

                        public void setIsStation(Integer isStation) {
                            this.isStation = isStation;
                        }

                        public void setLat(Double lat) {
                            this.lat = lat;
                        }

                        public void setLng(Double lng) {
                            this.lng = lng;
                        }

                        public void setNearDistance(Integer nearDistance) {
                            this.nearDistance = nearDistance;
                        }

                        public void setNearIndex(Integer nearIndex) {
                            this.nearIndex = nearIndex;
                        }

                        public void setNeedCalculate(Boolean needCalculate) {
                            this.needCalculate = needCalculate;
                        }

                        public void setNum(Integer num) {
                            this.num = num;
                        }

                        public void setOrientation(Integer orientation) {
                            this.orientation = orientation;
                        }

                        public void setRunState(Integer runState) {
                            this.runState = runState;
                        }

                        public void setSiteTime(String siteTime) {
                            this.siteTime = siteTime;
                        }

                        public void setSort(Double sort) {
                            this.sort = sort;
                        }

                        public void setToTime(Integer toTime) {
                            this.toTime = toTime;
                        }

                        public void setType(Integer type) {
                            this.type = type;
                        }

                        public void setVelocity(Integer velocity) {
                            this.velocity = velocity;
                        }
                    }


                }
            }

            /**
             * The walking part of a leg. Its cost is typed Bus.Buslines.Cost, so it carries a
             * duration but no fee.
             */
            public static class Walking implements Serializable{

                /**
                 * Needs the qualified name Bus.Buslines.Cost because that class is nested inside
                 * Bus and is not in scope here by its simple name.
                 */
                private Bus.Buslines.Cost cost;
                private String destination;
                private Integer distance;
                private String origin;
                /**
                 * Stored and returned by reference, in the order supplied, or null if never set.
                 */
                private List<Steps> steps;

                public Bus.Buslines.Cost getCost() {
                    return cost;
                }

                public String getDestination() {
                    return destination;
                }

                public Integer getDistance() {
                    return distance;
                }

                public String getOrigin() {
                    return origin;
                }

                /**
                 * Returns the live list, so edits made through it change this Walking.
                 */
                public List<Steps> getSteps(){
                    return steps;
                }


                public void setCost(Bus.Buslines.Cost cost) {
                    this.cost = cost;
                }

                public void setDestination(String destination) {
                    this.destination = destination;
                }

                public void setDistance(Integer distance) {
                    this.distance = distance;
                }

                public void setOrigin(String origin) {
                    this.origin = origin;
                }

                public void setSteps(List<Steps> steps){
                    this.steps = steps;
                }

                /**
                 * One walking step. It holds a single Polyline rather than a list, unlike
                 * Buslines.
                 */
                public static class Steps implements Serializable {

                    private Integer distance;
                    private String instruction;
                    /**
                     * Reuses Bus.Buslines.Polyline, so changing that class also changes what each
                     * step can hold.
                     */
                    private Bus.Buslines.Polyline polyline;
                    private String road;

                    public Integer getDistance() {
                        return distance;
                    }

                    public String getInstruction() {
                        return instruction;
                    }

                    public Bus.Buslines.Polyline getPolyline() {
                        return polyline;
                    }

                    public String getRoad() {
                        return road;
                    }

                    public void setDistance(Integer distance) {
                        this.distance = distance;
                    }

                    public void setInstruction(String instruction) {
                        this.instruction = instruction;
                    }

                    public void setPolyline(Bus.Buslines.Polyline polyline) {
                        this.polyline = polyline;
                    }

                    public void setRoad(String road) {
                        this.road = road;
                    }
                }

            }
        }
    }
}

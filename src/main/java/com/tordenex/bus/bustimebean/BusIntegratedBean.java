/*
 * Models a route-planning result as a tree of mutable beans: an envelope with an int code, a
 * message, an error code and a DataBean holding origin, destination, a distance string and a list
 * of alternative transits. Each TransitsBean carries totals, a CostBean and an ordered list of
 * SegmentsBean. Each segment may hold a bus part (lines with departure, arrival and intermediate
 * stops plus polylines), a walking part (cost and steps) and an untyped taxi value. Values enter
 * only through setters and leave through getters, and nothing is validated or derived. Every class
 * is static nested and Serializable, so the tree serializes as one unit.
 */
package com.tordenex.bus.bustimebean;

import java.io.Serializable;
import java.util.List;

public class BusIntegratedBean implements Serializable {
    
    /**
     * Primitive int, so it reads 0 until set, unlike the Integer code in BusInfoBean, which reads
     * null.
     */
    private int code;
    /**
     * The whole route result, null until setData, so chained calls such as getData().getTransits()
     * need a null check first.
     */
    private DataBean data;
    /**
     * Left as Object, so its runtime type is whatever was stored; serializing the bean fails with
     * NotSerializableException if that value is not Serializable.
     */
    private Object errorCode;
    /**
     * A String here, whereas BusBean types the same slot as Object.
     */
    private String msg;
    
    public int getCode() {
        return code;
    }
    
    public DataBean getData() {
        return data;
    }
    
    public Object getErrorCode() {
        return errorCode;
    }
    
    public String getMsg() {
        return msg;
    }
    
    public void setCode(int code) {
        this.code = code;
    }
    
    /**
     * Replaces the whole result: the previous DataBean is dropped, and passing null clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }
    
    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }
    
    public void setMsg(String msg) {
        this.msg = msg;
    }
    
    /**
     * Static nested, so it can be built without a BusIntegratedBean instance and carries no hidden
     * reference to one.
     */
    public static class DataBean implements Serializable {
        
        private String destination;
        /**
         * The overall distance is kept as a String, while TransitsBean.distance is an int; no
         * conversion between the two happens here.
         */
        private String distance;
        private String origin;
        /**
         * Holds the candidate plans in the order given to setTransits. The list reference is
         * stored as it is, so later changes to the caller's list show through getTransits.
         */
        private List<TransitsBean> transits;
        
        public String getDestination() {
            return destination;
        }
        
        public String getDistance() {
            return distance;
        }
        
        public String getOrigin() {
            return origin;
        }
        
        /**
         * Returns the stored list itself, not a copy, so adding or removing plans through it
         * changes this bean.
         */
        public List<TransitsBean> getTransits() {
            return transits;
        }
        
        public void setDestination(String destination) {
            this.destination = destination;
        }
        
        public void setDistance(String distance) {
            this.distance = distance;
        }
        
        public void setOrigin(String origin) {
            this.origin = origin;
        }
        
        public void setTransits(List<TransitsBean> transits) {
            this.transits = transits;
        }
        
        public static class TransitsBean implements Serializable {
            
            /**
             * The number of bus rides in this plan, as supplied; nothing here checks it against
             * the buslines held in segments.
             */
            private int busTimes;
            /**
             * Null until setCost, so read duration and transit_fee only after a check.
             */
            private CostBean cost;
            private int distance;
            /**
             * The four boolean flags use is-prefixed getters, which under JavaBeans naming expose
             * them as the properties hasBus, minBus, minTime and minWalk.
             */
            private boolean hasBus;
            private boolean minBus;
            private boolean minTime;
            private boolean minWalk;
            /**
             * Kept as a String rather than a boolean, and its values are not interpreted here.
             */
            private String nightflag;
            /**
             * Segments are kept in list order, and this class neither sorts nor checks them; a
             * null list means none were set.
             */
            private List<SegmentsBean> segments;
            /**
             * stopTotal, distance and walking_distance are primitives and read 0 when never set,
             * so a zero may mean either unset or a real zero.
             */
            private int stopTotal;
            private String transitId;
            /**
             * The underscore name carries into getWalking_distance and setWalking_distance, and
             * renaming those accessors changes the bean property name seen by JavaBeans
             * introspection.
             */
            private int walking_distance;
            
            public int getBusTimes() {
                return busTimes;
            }
            
            public CostBean getCost() {
                return cost;
            }
            
            /**
             * Per-plan distance as an int, read as 0 if never set; DataBean.getDistance, by
             * contrast, returns a String.
             */
            public int getDistance() {
                return distance;
            }
            
            public String getNightflag() {
                return nightflag;
            }
            
            public List<SegmentsBean> getSegments() {
                return segments;
            }
            
            public int getStopTotal() {
                return stopTotal;
            }
            
            public String getTransitId() {
                return transitId;
            }
            
            public int getWalking_distance() {
                return walking_distance;
            }
            
            /**
             * Returns false when never set, since the field is a primitive boolean, so false does
             * not prove the flag was supplied.
             */
            public boolean isHasBus() {
                return hasBus;
            }
            
            public boolean isMinBus() {
                return minBus;
            }
            
            public boolean isMinTime() {
                return minTime;
            }
            
            public boolean isMinWalk() {
                return minWalk;
            }
            
            public void setBusTimes(int busTimes) {
                this.busTimes = busTimes;
            }
            
            public void setCost(CostBean cost) {
                this.cost = cost;
            }
            
            public void setDistance(int distance) {
                this.distance = distance;
            }
            
            public void setHasBus(boolean hasBus) {
                this.hasBus = hasBus;
            }
            
            public void setMinBus(boolean minBus) {
                this.minBus = minBus;
            }
            
            public void setMinTime(boolean minTime) {
                this.minTime = minTime;
            }
            
            public void setMinWalk(boolean minWalk) {
                this.minWalk = minWalk;
            }
            
            public void setNightflag(String nightflag) {
                this.nightflag = nightflag;
            }
            
            public void setSegments(List<SegmentsBean> segments) {
                this.segments = segments;
            }
            
            public void setStopTotal(int stopTotal) {
                this.stopTotal = stopTotal;
            }
            
            public void setTransitId(String transitId) {
                this.transitId = transitId;
            }
            
            public void setWalking_distance(int walking_distance) {
                this.walking_distance = walking_distance;
            }
            
            /**
             * Cost of one whole transit plan; both fields are int and default to 0.
             */
            public static class CostBean implements Serializable {
                
                private int duration;
                /**
                 * An int here, whereas WalkingBean.CostBeanX types transit_fee as Object, so code
                 * that reads both must handle the two types separately.
                 */
                private int transit_fee;
                
                /**
                 * Returns 0 for an unset duration, and this class fixes no unit for it.
                 */
                public int getDuration() {
                    return duration;
                }
                
                public int getTransit_fee() {
                    return transit_fee;
                }
                
                public void setDuration(int duration) {
                    this.duration = duration;
                }
                
                public void setTransit_fee(int transit_fee) {
                    this.transit_fee = transit_fee;
                }
            }
            
            public static class SegmentsBean implements Serializable {
                
                /**
                 * Within SegmentsBean the simple name BusBean resolves to the nested
                 * SegmentsBean.BusBean below, not to the package-level
                 * com.tordenex.bus.bustimebean.BusBean. The latter can only be named here by its full
                 * name.
                 */
                private BusBean bus;
                /**
                 * Untyped, so whatever is stored must be Serializable for the enclosing tree to
                 * serialize, and getTaxi returns it without a cast.
                 */
                private Object taxi;
                /**
                 * A segment may carry a bus part, a walking part, both or neither, and nothing
                 * here requires either to be non-null.
                 */
                private WalkingBean walking;
                
                /**
                 * Returns the nested SegmentsBean.BusBean type, so callers outside must import or
                 * qualify that nested class to hold the result.
                 */
                public BusBean getBus() {
                    return bus;
                }
                
                public Object getTaxi() {
                    return taxi;
                }
                
                public WalkingBean getWalking() {
                    return walking;
                }
                
                /**
                 * Accepts only the nested SegmentsBean.BusBean, so passing the top-level BusBean
                 * does not compile.
                 */
                public void setBus(BusBean bus) {
                    this.bus = bus;
                }
                
                public void setTaxi(Object taxi) {
                    this.taxi = taxi;
                }
                
                public void setWalking(WalkingBean walking) {
                    this.walking = walking;
                }
                
                /**
                 * Wraps only the list of bus lines for this segment.
                 */
                public static class BusBean implements Serializable {
                    /**
                     * Each entry is one line for this leg, and list order is preserved as set.
                     */
                    private List<BuslinesBean> buslines;
                    
                    public List<BuslinesBean> getBuslines() {
                        return buslines;
                    }
                    
                    public void setBuslines(List<BuslinesBean> buslines) {
                        this.buslines = buslines;
                    }
                    
                    /**
                     * One bus line within a segment, with its departure and arrival stops, the
                     * stops passed in between, timing strings and drawing polylines. All fields
                     * are set independently, so no consistency among them is enforced.
                     */
                    public static class BuslinesBean implements Serializable {
                        
                        private ArrivalStopBean arrival_stop;
                        /**
                         * Untyped like taxi; it must hold a Serializable value or null for
                         * serialization of the tree to succeed.
                         */
                        private Object busStationDtoList;
                        private String bus_time_tips;
                        private String bustimetag;
                        private DepartureStopBean departure_stop;
                        private int distance;
                        /**
                         * start_time and end_time are raw Strings, with no parsing or ordering
                         * check here.
                         */
                        private String end_time;
                        private String id;
                        private String name;
                        /**
                         * Uses PolylineBeanX, a separate class from the walking step's
                         * PolylineBean even though both hold one polyline String, so the two are
                         * not interchangeable in assignments.
                         */
                        private List<PolylineBeanX> polyline;
                        private String start_time;
                        private String type;
                        /**
                         * via_num and via_stops are set independently, and nothing keeps via_num
                         * equal to via_stops.size(), so readers should not assume they match.
                         */
                        private int via_num;
                        /**
                         * Intermediate stops, kept in the order supplied; null if never set.
                         */
                        private List<ViaStopsBean> via_stops;
                        
                        public ArrivalStopBean getArrival_stop() {
                            return arrival_stop;
                        }
                        
                        public Object getBusStationDtoList() {
                            return busStationDtoList;
                        }
                        
                        public String getBus_time_tips() {
                            return bus_time_tips;
                        }
                        
                        public String getBustimetag() {
                            return bustimetag;
                        }
                        
                        public DepartureStopBean getDeparture_stop() {
                            return departure_stop;
                        }
                        
                        public int getDistance() {
                            return distance;
                        }
                        
                        public String getEnd_time() {
                            return end_time;
                        }
                        
                        public String getId() {
                            return id;
                        }
                        
                        public String getName() {
                            return name;
                        }
                        
                        /**
                         * Returns the live list rather than a copy; null means none was set, and
                         * an empty list is also accepted.
                         */
                        public List<PolylineBeanX> getPolyline() {
                            return polyline;
                        }
                        
                        public String getStart_time() {
                            return start_time;
                        }
                        
                        public String getType() {
                            return type;
                        }
                        
                        /**
                         * Returns the stored count as it is; it is not computed from getVia_stops.
                         */
                        public int getVia_num() {
                            return via_num;
                        }
                        
                        public List<ViaStopsBean> getVia_stops() {
                            return via_stops;
                        }
                        
                        public void setArrival_stop(ArrivalStopBean arrival_stop) {
                            this.arrival_stop = arrival_stop;
                        }
                        
                        public void setBusStationDtoList(Object busStationDtoList) {
                            this.busStationDtoList = busStationDtoList;
                        }
                        
                        public void setBus_time_tips(String bus_time_tips) {
                            this.bus_time_tips = bus_time_tips;
                        }
                        
                        public void setBustimetag(String bustimetag) {
                            this.bustimetag = bustimetag;
                        }
                        
                        public void setDeparture_stop(DepartureStopBean departure_stop) {
                            this.departure_stop = departure_stop;
                        }
                        
                        public void setDistance(int distance) {
                            this.distance = distance;
                        }
                        
                        public void setEnd_time(String end_time) {
                            this.end_time = end_time;
                        }
                        
                        public void setId(String id) {
                            this.id = id;
                        }
                        
                        public void setName(String name) {
                            this.name = name;
                        }
                        
                        public void setPolyline(List<PolylineBeanX> polyline) {
                            this.polyline = polyline;
                        }
                        
                        public void setStart_time(String start_time) {
                            this.start_time = start_time;
                        }
                        
                        public void setType(String type) {
                            this.type = type;
                        }
                        
                        public void setVia_num(int via_num) {
                            this.via_num = via_num;
                        }
                        
                        public void setVia_stops(List<ViaStopsBean> via_stops) {
                            this.via_stops = via_stops;
                        }
                        
                        /**
                         * Arrival stop with an id, a location string, a name and an exit that may
                         * be null.
                         */
                        public static class ArrivalStopBean implements Serializable {
                            
                            /**
                             * Null when no exit was set, so dereference it only after a check.
                             */
                            private ExitBean exit;
                            private String id;
                            /**
                             * Location is an unparsed String, and any splitting into parts is left
                             * to callers.
                             */
                            private String location;
                            private String name;
                            
                            public ExitBean getExit() {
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
                            
                            public void setExit(ExitBean exit) {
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
                             * Has the same two String fields as DepartureStopBean.EntranceBean but
                             * is a distinct class, so values cannot move between exit and entrance
                             * slots without copying.
                             */
                            public static class ExitBean implements Serializable {
                                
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
                         * Mirrors ArrivalStopBean, with an entrance in place of the exit; the
                         * shared fields are duplicated rather than inherited.
                         */
                        public static class DepartureStopBean implements Serializable {
                            
                            /**
                             * May be null, and nothing sets a default entrance.
                             */
                            private EntranceBean entrance;
                            private String id;
                            private String location;
                            private String name;
                            
                            public EntranceBean getEntrance() {
                                return entrance;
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
                            
                            public void setId(String id) {
                                this.id = id;
                            }
                            
                            public void setLocation(String location) {
                                this.location = location;
                            }
                            
                            public void setName(String name) {
                                this.name = name;
                            }
                            
                            public static class EntranceBean implements Serializable {
                                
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
                         * Wraps a single polyline String so that a bus line can hold a list of
                         * them.
                         */
                        public static class PolylineBeanX implements Serializable {
                            
                            private String polyline;
                            
                            public String getPolyline() {
                                return polyline;
                            }
                            
                            public void setPolyline(String polyline) {
                                this.polyline = polyline;
                            }
                        }
                        
                        /**
                         * Has the same id, location and name fields as the arrival and departure
                         * stops, without an entrance or exit.
                         */
                        public static class ViaStopsBean implements Serializable {
                            
                            private String id;
                            private String location;
                            private String name;
                            
                            public String getId() {
                                return id;
                            }
                            
                            public String getLocation() {
                                return location;
                            }
                            
                            public String getName() {
                                return name;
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
                        }
                    }
                }
                
                /**
                 * Walking part of a segment: origin, destination, distance, cost and ordered
                 * steps.
                 */
                public static class WalkingBean implements Serializable {
                    
                    private CostBeanX cost;
                    private String destination;
                    /**
                     * Integer wrapper, so unset reads as null, unlike StepsBean.distance, which is
                     * a primitive int and reads 0.
                     */
                    private Integer distance;
                    private String origin;
                    /**
                     * Steps in list order as supplied; the stored list is the caller's own
                     * reference.
                     */
                    private List<StepsBean> steps;
                    
                    public CostBeanX getCost() {
                        return cost;
                    }
                    
                    public String getDestination() {
                        return destination;
                    }
                    
                    /**
                     * Returns the Integer as it is, so unboxing it into an int throws
                     * NullPointerException when distance was never set.
                     */
                    public Integer getDistance() {
                        return distance;
                    }
                    
                    public String getOrigin() {
                        return origin;
                    }
                    
                    public List<StepsBean> getSteps() {
                        return steps;
                    }
                    
                    public void setCost(CostBeanX cost) {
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
                    
                    public void setSteps(List<StepsBean> steps) {
                        this.steps = steps;
                    }
                    
                    /**
                     * Distinct from TransitsBean.CostBean: duration is an int defaulting to 0,
                     * while transit_fee is untyped.
                     */
                    public static class CostBeanX implements Serializable {
                        
                        private int duration;
                        /**
                         * Object, so it may hold any value or null, and it must be Serializable
                         * for the tree to serialize.
                         */
                        private Object transit_fee;
                        
                        public int getDuration() {
                            return duration;
                        }
                        
                        /**
                         * Returns the raw Object, so callers must test its type before casting,
                         * since no type is fixed here.
                         */
                        public Object getTransit_fee() {
                            return transit_fee;
                        }
                        
                        public void setDuration(int duration) {
                            this.duration = duration;
                        }
                        
                        public void setTransit_fee(Object transit_fee) {
                            this.transit_fee = transit_fee;
                        }
                    }
                    
                    /**
                     * One walking step with its distance, instruction text, road name and a single
                     * polyline.
                     */
                    public static class StepsBean implements Serializable {
                        
                        /**
                         * Primitive int, reading 0 when never set.
                         */
                        private int distance;
                        private String instruction;
                        /**
                         * A single PolylineBean rather than a list as in BuslinesBean.polyline;
                         * null until set.
                         */
                        private PolylineBean polyline;
                        private String road;
                        
                        /**
                         * Returns 0 when unset, which cannot be told apart from a zero-length
                         * step.
                         */
                        public int getDistance() {
                            return distance;
                        }
                        
                        public String getInstruction() {
                            return instruction;
                        }
                        
                        /**
                         * Returns null until setPolyline; callers then call getPolyline on the
                         * result to reach the String.
                         */
                        public PolylineBean getPolyline() {
                            return polyline;
                        }
                        
                        public String getRoad() {
                            return road;
                        }
                        
                        public void setDistance(int distance) {
                            this.distance = distance;
                        }
                        
                        public void setInstruction(String instruction) {
                            this.instruction = instruction;
                        }
                        
                        public void setPolyline(PolylineBean polyline) {
                            this.polyline = polyline;
                        }
                        
                        public void setRoad(String road) {
                            this.road = road;
                        }
                        
                        /**
                         * Holds one polyline String; it is built the same way as
                         * BuslinesBean.PolylineBeanX but is a separate type.
                         */
                        public static class PolylineBean implements Serializable {
                            
                            private String polyline;
                            
                            public String getPolyline() {
                                return polyline;
                            }
                            
                            /**
                             * Stores the string unchanged, with no format check.
                             */
                            public void setPolyline(String polyline) {
                                this.polyline = polyline;
                            }
                        }
                    }
                }
            }
        }
    }
}

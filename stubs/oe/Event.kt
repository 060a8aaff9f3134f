// Stand-in for the MoEngage core SDK's tracked data point (not served): type only.
package oe

class Event

package com.m1905.baike.bean;

public class DepthDetail extends Result {
    public static class DataEntity {
        public static class AnalysisEntity {
        }
        public static class TechniqueEntity {
        }
    }
}

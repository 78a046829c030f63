/*
 * Builds a ClassListMessage that describes the safety pipeline for one engine feature.
 * buildPipeline chooses a branch from the feature type and fills up to four slots: a first and a
 * second PipelineConfig list, an optional PipelineStep holding LevelSettings, and an optional
 * TripleMessage. The list slots take one of three presets built once in the static block, or the
 * unmodified default instance. LevelSettings and TripleMessage values come from constants, from
 * whether the feature id lies in 601..700, or from segmenter, retry, batch and protection values
 * read from the helper; toSafetyLevel and toSegmentKind map raw ints to enum values. Feature types
 * with no branch end in IllegalStateException.
 */
package unnamed;

public final class SafetyConfigs {

    /**
     * The plain default PipelineConfig. It is the second list in the branches labelled 1, 3 and 12
     * and the first list in branch 19.
     */
    private static final PipelineConfig baseConfig = PipelineConfig.DEFAULT_INSTANCE;
    /**
     * The default config with enabled set to true and bit 8 recorded. It is used by branches 2, 9
     * and 16.
     */
    private static final PipelineConfig bypassConfig;
    /**
     * The default config carrying an Options whose separator is "\n". Most branches put it in at
     * least one list.
     */
    private static final PipelineConfig newlineConfig;
    /**
     * Built like newlineConfig but with separator ""; only branches 15 and 21 use it.
     */
    private static final PipelineConfig emptyConfig;

    /**
     * Switches on n - 1. n = 2 gives LEVEL_FIRST, n = 3 gives LEVEL_SECOND, and every other n,
     * such as 0, 1, 4 or a negative value, falls to LEVEL_THIRD. Callers decrement the result
     * before storing it.
     */
    static int toSafetyLevel(int n) {
        switch (n - 1) {
            case 1:
                return SafetyLevel.LEVEL_FIRST;
            case 2:
                return SafetyLevel.LEVEL_SECOND;
            default:
                return SafetyLevel.LEVEL_THIRD;
        }
    }

    /**
     * Only n = 1 yields KIND_FIRST; any other value, for example 0 or 2, yields KIND_DEFAULT.
     */
    static int toSegmentKind(int n) {
        if (n - 1 != 0) {
            return SegmentKind.KIND_DEFAULT;
        }
        return SegmentKind.KIND_FIRST;
    }

    static {
        // Builds bypassConfig from a fresh builder of the default instance. enabled is set to true
        // with bit 8 recorded beside it, and buildPartial then produces the stored preset.
        AllowlistConfigBuilder baseBuilder = (AllowlistConfigBuilder)
                ((AllowlistConfigBuilder) PipelineConfig.DEFAULT_INSTANCE
                        .newBuilder());
        // Every write in this file follows the same pattern: check isMutable, call makeMutable if
        // needed, then read builder.message again instead of reusing an earlier reference. Keep
        // this order when adding writes.
        if (!baseBuilder.message.isMutable()) {
            baseBuilder.makeMutable();
        }
        PipelineConfig baseConfigBuilt = (PipelineConfig) baseBuilder.message;
        // Bit 8 is recorded alongside enabled, matching the convention below of setting one
        // bitField bit per written field.
        baseConfigBuilt.bitField |= 8;
        baseConfigBuilt.enabled = true;
        bypassConfig = (PipelineConfig) baseBuilder.buildPartial();

        // newlineConfig needs two builders, one for the nested Options and one for the outer
        // PipelineConfig. The Options is built first and then attached.
        AllowlistConfigBuilder newlineBuilder = (AllowlistConfigBuilder)
                PipelineConfig.DEFAULT_INSTANCE.newBuilder();
        AllowlistConfigBuilder optionsBuilder = (AllowlistConfigBuilder)
                Options.DEFAULT_INSTANCE.newBuilder();
        if (!optionsBuilder.message.isMutable()) {
            optionsBuilder.makeMutable();
        }
        Options optionsBuilt = (Options) optionsBuilder.message;
        // Bit 1 with separator "\n" gives the same result in MessageUtils.joinStrings as leaving
        // the bit unset, because "\n" is that joiner's fallback; for example, ["a","b"] joins to
        // "a\nb".
        optionsBuilt.bitField |= 1;
        optionsBuilt.separator = "\n";
        if (!newlineBuilder.message.isMutable()) {
            newlineBuilder.makeMutable();
        }
        PipelineConfig newlineBuilt = (PipelineConfig) newlineBuilder.message;
        // The inner Options is built before it is stored into the outer message, so later writes
        // to optionsBuilder do not reach newlineConfig through this step.
        Options builtOptions = (Options) optionsBuilder.buildPartial();
        // getClass() dereferences the built Options, so a null raises NullPointerException here
        // instead of being stored. The same idiom precedes every nested assignment in this file.
        builtOptions.getClass();
        newlineBuilt.options = builtOptions;
        // Bit 1 of PipelineConfig.bitField is recorded together with the options field.
        newlineBuilt.bitField |= 1;
        newlineConfig = (PipelineConfig) newlineBuilder.buildPartial();

        // emptyConfig repeats the newlineConfig recipe and differs only in the separator.
        AllowlistConfigBuilder emptyBuilder = (AllowlistConfigBuilder)
                PipelineConfig.DEFAULT_INSTANCE.newBuilder();
        AllowlistConfigBuilder emptyOptionsBuilder = (AllowlistConfigBuilder)
                Options.DEFAULT_INSTANCE.newBuilder();
        if (!emptyOptionsBuilder.message.isMutable()) {
            emptyOptionsBuilder.makeMutable();
        }
        Options emptyOptionsBuilt = (Options) emptyOptionsBuilder.message;
        // Here bit 1 matters. MessageUtils.joinStrings honours separator "" only when this bit is
        // set, so ["a","b"] joins to "ab" instead of the fallback "a\nb".
        emptyOptionsBuilt.bitField |= 1;
        emptyOptionsBuilt.separator = "";
        if (!emptyBuilder.message.isMutable()) {
            emptyBuilder.makeMutable();
        }
        PipelineConfig emptyBuilt = (PipelineConfig) emptyBuilder.message;
        Options builtEmptyOptions = (Options) emptyOptionsBuilder.buildPartial();
        builtEmptyOptions.getClass();
        emptyBuilt.options = builtEmptyOptions;
        // As in newlineConfig, this bit pairs with the options field just assigned.
        emptyBuilt.bitField |= 1;
        emptyConfig = (PipelineConfig) emptyBuilder.buildPartial();
    }

    /**
     * Each call returns a freshly built ClassListMessage or throws. The shared presets are handed
     * to the list setters rather than rebuilt, and each LevelSettings and TripleMessage is built
     * anew per call. engineConfig.featureId is read only by branches 1, 3, 7 and 19 and by the
     * error message. helper is read only by branches 7, 8, 12, 13 and 19.
     */
    public static ClassListMessage buildPipeline(
            AicTextViewHelper helper, EngineConfig engineConfig) {

        // A forNumber result of 0 is replaced by FeatureType.UNSPECIFIED.
        int safetyFeatureType = FeatureType.forNumber(engineConfig.featureType);
        if (safetyFeatureType == 0) {
            safetyFeatureType = FeatureType.UNSPECIFIED;
        }
        // If the fallback is also 0, throw null raises NullPointerException before the switch is
        // reached.
        if (safetyFeatureType == 0) {
            throw null;
        }
        // The value is decremented before dispatch, so each label is the FeatureType number minus
        // one. For example, a type number of 3 becomes 2 and selects the bypass/bypass branch.
        // Labels 0, 6, 10, 11, 17, 18, 20 and any value above 21 go to default.
        switch (--safetyFeatureType) {
            // Uses fixed LevelSettings of kind KIND_DEFAULT with values 8, 64 and 8. A feature id
            // in 601..700 only adds a normalize pass over these values. The first list is a
            // normalized copy of newlineConfig and the second is the default config.
            case 1:
                int featureId1 = engineConfig.featureId;
                AllowlistConfigBuilder settingsBuilder1 = (AllowlistConfigBuilder)
                        LevelSettings.DEFAULT_INSTANCE.newBuilder();
                int kind1 = SegmentKind.KIND_DEFAULT;
                if (!settingsBuilder1.message.isMutable()) {
                    settingsBuilder1.makeMutable();
                }
                LevelSettings ls1 = (LevelSettings) settingsBuilder1.message;
                // Enum fields are stored as the enum value minus one, so a 0 would store -1;
                // instead, throw null raises NullPointerException. The same guard precedes every
                // kind and level write below.
                if (kind1 == 0) {
                    throw null;
                }
                kind1--;
                ls1.kind = kind1;
                // Bit 1 pairs with kind. Bits 2, 4 and 8 pair with firstValue, secondValue and
                // thirdValue in the writes that follow.
                ls1.bitField |= 1;
                if (!settingsBuilder1.message.isMutable()) {
                    settingsBuilder1.makeMutable();
                }
                LevelSettings ls2 = (LevelSettings) settingsBuilder1.message;
                ls2.bitField |= 2;
                ls2.firstValue = 8;
                if (!settingsBuilder1.message.isMutable()) {
                    settingsBuilder1.makeMutable();
                }
                LevelSettings ls3 = (LevelSettings) settingsBuilder1.message;
                ls3.bitField |= 4;
                ls3.secondValue = 64;
                if (!settingsBuilder1.message.isMutable()) {
                    settingsBuilder1.makeMutable();
                }
                LevelSettings ls4 = (LevelSettings) settingsBuilder1.message;
                ls4.bitField |= 8;
                ls4.thirdValue = 8;
                // The range is inclusive at both ends: ids 601 and 700 are normalized, while 600
                // and 701 are not. normalize runs after all three values are set, so it sees 8, 64
                // and 8.
                if (featureId1 >= 601 && featureId1 <= 700) {
                    if (!settingsBuilder1.message.isMutable()) {
                        settingsBuilder1.makeMutable();
                    }
                    LevelSettings.normalize((LevelSettings) settingsBuilder1.message);
                }

                AllowlistConfigBuilder classListBuilder1 = (AllowlistConfigBuilder)
                        ClassListMessage.DEFAULT_INSTANCE.newBuilder();
                
                // Gets a builder from newlineConfig through dynamicMethod(5, null) and merges
                // newlineConfig into it. The following normalize therefore receives this builder's
                // message, not the shared static preset.
                GeneratedMessage newlineCopyRaw1 = newlineConfig;
                GeneratedBuilder newlineCopyBuilder1 = (GeneratedBuilder)
                        newlineCopyRaw1.dynamicMethod(5, null);
                newlineCopyBuilder1.mergeFrom(newlineCopyRaw1);
                AllowlistConfigBuilder newlineCopy1 = (AllowlistConfigBuilder)
                        newlineCopyBuilder1;

                if (!newlineCopy1.message.isMutable()) {
                    newlineCopy1.makeMutable();
                }
                PipelineConfig.normalize((PipelineConfig) newlineCopy1.message);
                // The first list is handed over as a builder, while the second list is handed over
                // as a built message.
                classListBuilder1.setFirstListBuilder(newlineCopy1);
                classListBuilder1.setSecondList(baseConfig);

                AllowlistConfigBuilder step1 = (AllowlistConfigBuilder)
                        PipelineStep.DEFAULT_INSTANCE.newBuilder();
                if (!step1.message.isMutable()) {
                    step1.makeMutable();
                }
                PipelineStep pipelineStep1 = (PipelineStep) step1.message;
                // The settings are built only now, after every write and the optional normalize,
                // so the step carries the final values. Bit 1 of the step then records the
                // settings field.
                LevelSettings builtSettings1 = (LevelSettings) settingsBuilder1.buildPartial();
                builtSettings1.getClass();
                pipelineStep1.settings = builtSettings1;
                pipelineStep1.bitField |= 1;
                classListBuilder1.setThirdListBuilder(step1);
                return (ClassListMessage) classListBuilder1.buildPartial();
            case 2:
                // bypassConfig goes in both lists. No step and no TripleMessage are set.
                AllowlistConfigBuilder bypassClassListBuilder = (AllowlistConfigBuilder)
                        ClassListMessage.DEFAULT_INSTANCE.newBuilder();
                bypassClassListBuilder.setFirstList(bypassConfig);
                bypassClassListBuilder.setSecondList(bypassConfig);
                return (ClassListMessage) bypassClassListBuilder.buildPartial();
            // Unlike branch 1, the id range chooses the values themselves. Kind is KIND_DEFAULT
            // either way.
            case 3:
                int featureId2 = engineConfig.featureId;
                AllowlistConfigBuilder settingsBuilder2 = (AllowlistConfigBuilder)
                        LevelSettings.DEFAULT_INSTANCE.newBuilder();
                // Outside 601..700 (for example, id 600) the values are 32, 64 and 64, with no
                // normalize pass.
                if (featureId2 < 601 || featureId2 > 700) {
                    int kind2 = SegmentKind.KIND_DEFAULT;
                    if (!settingsBuilder2.message.isMutable()) {
                        settingsBuilder2.makeMutable();
                    }
                    LevelSettings ls5 = (LevelSettings) settingsBuilder2.message;
                    if (kind2 == 0) {
                        throw null;
                    }
                    kind2--;
                    ls5.kind = kind2;
                    ls5.bitField |= 1;
                    if (!settingsBuilder2.message.isMutable()) {
                        settingsBuilder2.makeMutable();
                    }
                    LevelSettings ls6 = (LevelSettings) settingsBuilder2.message;
                    ls6.bitField |= 2;
                    ls6.firstValue = 32;
                    if (!settingsBuilder2.message.isMutable()) {
                        settingsBuilder2.makeMutable();
                    }
                    LevelSettings ls7 = (LevelSettings) settingsBuilder2.message;
                    ls7.bitField |= 4;
                    ls7.secondValue = 64;
                    if (!settingsBuilder2.message.isMutable()) {
                        settingsBuilder2.makeMutable();
                    }
                    LevelSettings ls8 = (LevelSettings) settingsBuilder2.message;
                    ls8.bitField |= 8;
                    ls8.thirdValue = 64;
                } else {
                    // Inside 601..700 (for example, id 650) the values are 4, 64 and 4, followed
                    // by normalize.
                    int kind3 = SegmentKind.KIND_DEFAULT;
                    if (!settingsBuilder2.message.isMutable()) {
                        settingsBuilder2.makeMutable();
                    }
                    LevelSettings ls9 = (LevelSettings) settingsBuilder2.message;
                    if (kind3 == 0) {
                        throw null;
                    }
                    kind3--;
                    ls9.kind = kind3;
                    ls9.bitField |= 1;
                    if (!settingsBuilder2.message.isMutable()) {
                        settingsBuilder2.makeMutable();
                    }
                    LevelSettings ls10 = (LevelSettings) settingsBuilder2.message;
                    ls10.bitField |= 2;
                    ls10.firstValue = 4;
                    if (!settingsBuilder2.message.isMutable()) {
                        settingsBuilder2.makeMutable();
                    }
                    LevelSettings ls11 = (LevelSettings) settingsBuilder2.message;
                    ls11.bitField |= 4;
                    ls11.secondValue = 64;
                    if (!settingsBuilder2.message.isMutable()) {
                        settingsBuilder2.makeMutable();
                    }
                    LevelSettings ls12 = (LevelSettings) settingsBuilder2.message;
                    ls12.bitField |= 8;
                    ls12.thirdValue = 4;
                    if (!settingsBuilder2.message.isMutable()) {
                        settingsBuilder2.makeMutable();
                    }
                    LevelSettings.normalize((LevelSettings) settingsBuilder2.message);
                }

                AllowlistConfigBuilder classListBuilder2 = (AllowlistConfigBuilder)
                        ClassListMessage.DEFAULT_INSTANCE.newBuilder();
                // newlineConfig is attached directly here, with no normalized copy as in branches
                // 1 and 12.
                classListBuilder2.setFirstList(newlineConfig);
                classListBuilder2.setSecondList(baseConfig);

                AllowlistConfigBuilder step2 = (AllowlistConfigBuilder)
                        PipelineStep.DEFAULT_INSTANCE.newBuilder();
                if (!step2.message.isMutable()) {
                    step2.makeMutable();
                }
                PipelineStep pipelineStep2 = (PipelineStep) step2.message;
                LevelSettings builtSettings2 = (LevelSettings) settingsBuilder2.buildPartial();
                builtSettings2.getClass();
                pipelineStep2.settings = builtSettings2;
                pipelineStep2.bitField |= 1;
                classListBuilder2.setThirdListBuilder(step2);
                return (ClassListMessage) classListBuilder2.buildPartial();
            case 4:
                // Only the first list and the TripleMessage slot are filled; there is no second
                // list and no step.
                AllowlistConfigBuilder classListBuilder3 = (AllowlistConfigBuilder)
                        ClassListMessage.DEFAULT_INSTANCE.newBuilder();
                classListBuilder3.setFirstList(newlineConfig);
                AllowlistConfigBuilder tripleBuilder1 = (AllowlistConfigBuilder)
                        TripleMessage.DEFAULT_INSTANCE.newBuilder();
                // The level is fixed at LEVEL_SECOND and stored decremented under bit 8.
                int safetyLevelEnum1 = SafetyLevel.LEVEL_SECOND;
                if (!tripleBuilder1.message.isMutable()) {
                    tripleBuilder1.makeMutable();
                }
                TripleMessage tripleMsg1 = (TripleMessage) tripleBuilder1.message;
                if (safetyLevelEnum1 == 0) {
                    throw null;
                }
                safetyLevelEnum1--;
                tripleMsg1.level = safetyLevelEnum1;
                tripleMsg1.bitField |= 8;
                if (!tripleBuilder1.message.isMutable()) {
                    tripleBuilder1.makeMutable();
                }
                TripleMessage tripleMsg1b = (TripleMessage) tripleBuilder1.message;
                tripleMsg1b.bitField |= 4;
                // The count is fixed at 3 and recorded under bit 4.
                tripleMsg1b.count = 3;
                classListBuilder3.setFourthListBuilder(tripleBuilder1);
                return (ClassListMessage) classListBuilder3.buildPartial();
            case 5:
                // newlineConfig goes in both lists; branch 14 builds the same shape.
                AllowlistConfigBuilder newlineClassListBuilder = (AllowlistConfigBuilder)
                        ClassListMessage.DEFAULT_INSTANCE.newBuilder();
                newlineClassListBuilder.setFirstList(newlineConfig);
                newlineClassListBuilder.setSecondList(newlineConfig);
                return (ClassListMessage) newlineClassListBuilder.buildPartial();
            // The lists are newlineConfig first and the TripleMessage slot; no second list is set.
            // The step settings depend on the feature id, and the TripleMessage values are read
            // from the helper.
            case 7:
                int featureId3 = engineConfig.featureId;
                // The long-text segmenter config is fetched in both id branches but read only
                // outside 601..700.
                StreamingSegmenterConfig segConfig2 = helper.getLongTextSegmenterConfig();
                AllowlistConfigBuilder settingsBuilder3 = (AllowlistConfigBuilder)
                        LevelSettings.DEFAULT_INSTANCE.newBuilder();
                // Outside 601..700 the settings mirror the segmenter: kind from
                // toSegmentKind(mode), firstValue and thirdValue both from classifyEveryCount, and
                // secondValue from windowTokenSize. For example, mode 1, classifyEveryCount 5 and
                // windowTokenSize 128 give kind KIND_FIRST - 1 with values 5, 128 and 5. No
                // normalize pass runs here.
                if (featureId3 < 601 || featureId3 > 700) {
                    int kind4 = toSegmentKind(segConfig2.mode);
                    if (!settingsBuilder3.message.isMutable()) {
                        settingsBuilder3.makeMutable();
                    }
                    LevelSettings ls17 = (LevelSettings) settingsBuilder3.message;
                    if (kind4 == 0) {
                        throw null;
                    }
                    kind4--;
                    ls17.kind = kind4;
                    ls17.bitField |= 1;
                    // This one classifyEveryCount read feeds both firstValue now and thirdValue
                    // below.
                    int window2 = segConfig2.classifyEveryCount;
                    if (!settingsBuilder3.message.isMutable()) {
                        settingsBuilder3.makeMutable();
                    }
                    LevelSettings ls18 = (LevelSettings) settingsBuilder3.message;
                    ls18.bitField |= 2;
                    ls18.firstValue = window2;
                    int tokens2 = segConfig2.windowTokenSize;
                    if (!settingsBuilder3.message.isMutable()) {
                        settingsBuilder3.makeMutable();
                    }
                    LevelSettings ls19 = (LevelSettings) settingsBuilder3.message;
                    ls19.bitField |= 4;
                    ls19.secondValue = tokens2;
                    if (!settingsBuilder3.message.isMutable()) {
                        settingsBuilder3.makeMutable();
                    }
                    LevelSettings ls20 = (LevelSettings) settingsBuilder3.message;
                    ls20.bitField |= 8;
                    ls20.thirdValue = window2;
                } else {
                    // Inside 601..700 the segmenter is ignored. The fixed values 4, 16 and 8 are
                    // set with kind KIND_DEFAULT, followed by normalize.
                    int kind5 = SegmentKind.KIND_DEFAULT;
                    if (!settingsBuilder3.message.isMutable()) {
                        settingsBuilder3.makeMutable();
                    }
                    LevelSettings ls13 = (LevelSettings) settingsBuilder3.message;
                    if (kind5 == 0) {
                        throw null;
                    }
                    kind5--;
                    ls13.kind = kind5;
                    ls13.bitField |= 1;
                    if (!settingsBuilder3.message.isMutable()) {
                        settingsBuilder3.makeMutable();
                    }
                    LevelSettings ls14 = (LevelSettings) settingsBuilder3.message;
                    ls14.bitField |= 2;
                    ls14.firstValue = 4;
                    if (!settingsBuilder3.message.isMutable()) {
                        settingsBuilder3.makeMutable();
                    }
                    LevelSettings ls15 = (LevelSettings) settingsBuilder3.message;
                    ls15.bitField |= 4;
                    ls15.secondValue = 16;
                    if (!settingsBuilder3.message.isMutable()) {
                        settingsBuilder3.makeMutable();
                    }
                    LevelSettings ls16 = (LevelSettings) settingsBuilder3.message;
                    ls16.bitField |= 8;
                    ls16.thirdValue = 8;
                    if (!settingsBuilder3.message.isMutable()) {
                        settingsBuilder3.makeMutable();
                    }
                    LevelSettings.normalize((LevelSettings) settingsBuilder3.message);
                }

                AllowlistConfigBuilder classListBuilder4 = (AllowlistConfigBuilder)
                        ClassListMessage.DEFAULT_INSTANCE.newBuilder();
                classListBuilder4.setFirstList(newlineConfig);

                AllowlistConfigBuilder tripleBuilder2 = (AllowlistConfigBuilder)
                        TripleMessage.DEFAULT_INSTANCE.newBuilder();
                // The count (bit 4, the helper's retry limit) is written before the level.
                int retries2 = helper.getRetryLimit();
                if (!tripleBuilder2.message.isMutable()) {
                    tripleBuilder2.makeMutable();
                }
                TripleMessage tripleMsg2a = (TripleMessage) tripleBuilder2.message;
                tripleMsg2a.bitField |= 4;
                tripleMsg2a.count = retries2;

                // The helper's protection level is mapped through toSafetyLevel; for example, 3
                // becomes LEVEL_SECOND and is stored as LEVEL_SECOND - 1. A 0 result hits the null
                // guard after the count has already been written to the discarded builder.
                int safetyLevelEnum2 = toSafetyLevel(helper.getProtectionLevel());
                if (!tripleBuilder2.message.isMutable()) {
                    tripleBuilder2.makeMutable();
                }
                TripleMessage tripleMsg2b = (TripleMessage) tripleBuilder2.message;
                if (safetyLevelEnum2 == 0) {
                    throw null;
                }
                safetyLevelEnum2--;
                tripleMsg2b.level = safetyLevelEnum2;
                tripleMsg2b.bitField |= 8;
                classListBuilder4.setFourthListBuilder(tripleBuilder2);

                AllowlistConfigBuilder step3 = (AllowlistConfigBuilder)
                        PipelineStep.DEFAULT_INSTANCE.newBuilder();
                if (!step3.message.isMutable()) {
                    step3.makeMutable();
                }
                PipelineStep pipelineStep3 = (PipelineStep) step3.message;
                // The settings are built after whichever id branch ran, so the normalize pass in
                // the in-range branch is included.
                LevelSettings builtSettings3 = (LevelSettings) settingsBuilder3.buildPartial();
                builtSettings3.getClass();
                pipelineStep3.settings = builtSettings3;
                pipelineStep3.bitField |= 1;
                classListBuilder4.setThirdListBuilder(step3);
                return (ClassListMessage) classListBuilder4.buildPartial();
            case 8:
                // Same slots as branch 4, but the values come from the helper. The level comes
                // from toSafetyLevel(getProtectionLevelAlt()) and the count from getBatchSize().
                // Here the level is written before the count, the reverse of branch 7.
                AllowlistConfigBuilder classListBuilder5 = (AllowlistConfigBuilder)
                        ClassListMessage.DEFAULT_INSTANCE.newBuilder();
                classListBuilder5.setFirstList(newlineConfig);

                AllowlistConfigBuilder tripleBuilder3 = (AllowlistConfigBuilder)
                        TripleMessage.DEFAULT_INSTANCE.newBuilder();
                int safetyLevelEnum3 = toSafetyLevel(helper.getProtectionLevelAlt());
                if (!tripleBuilder3.message.isMutable()) {
                    tripleBuilder3.makeMutable();
                }
                TripleMessage tripleMsg3a = (TripleMessage) tripleBuilder3.message;
                if (safetyLevelEnum3 == 0) {
                    throw null;
                }
                safetyLevelEnum3--;
                tripleMsg3a.level = safetyLevelEnum3;
                tripleMsg3a.bitField |= 8;

                int mode3 = helper.getBatchSize();
                if (!tripleBuilder3.message.isMutable()) {
                    tripleBuilder3.makeMutable();
                }
                TripleMessage tripleMsg3b = (TripleMessage) tripleBuilder3.message;
                tripleMsg3b.bitField |= 4;
                tripleMsg3b.count = mode3;
                classListBuilder5.setFourthListBuilder(tripleBuilder3);
                return (ClassListMessage) classListBuilder5.buildPartial();
            case 9:
                // newlineConfig goes first and bypassConfig second; no step is set.
                AllowlistConfigBuilder classListBuilder6 = (AllowlistConfigBuilder)
                        ClassListMessage.DEFAULT_INSTANCE.newBuilder();
                classListBuilder6.setFirstList(newlineConfig);
                classListBuilder6.setSecondList(bypassConfig);
                return (ClassListMessage) classListBuilder6.buildPartial();
            case 12:
                // The lists match branch 1: a normalized newlineConfig copy, then the default
                // config. The step settings always come from the helper's streaming segmenter
                // config, a different getter from the long-text one in branches 7 and 19, with no
                // feature-id check and no normalize pass.
                AllowlistConfigBuilder classListBuilder7 = (AllowlistConfigBuilder)
                        ClassListMessage.DEFAULT_INSTANCE.newBuilder();
                
                GeneratedMessage newlineCopyRaw2 = newlineConfig;
                GeneratedBuilder newlineCopyBuilder2 = (GeneratedBuilder)
                        newlineCopyRaw2.dynamicMethod(5, null);
                newlineCopyBuilder2.mergeFrom(newlineCopyRaw2);
                AllowlistConfigBuilder newlineCopy2 = (AllowlistConfigBuilder)
                        newlineCopyBuilder2;

                if (!newlineCopy2.message.isMutable()) {
                    newlineCopy2.makeMutable();
                }
                PipelineConfig.normalize((PipelineConfig) newlineCopy2.message);
                classListBuilder7.setFirstListBuilder(newlineCopy2);
                classListBuilder7.setSecondList(baseConfig);

                AllowlistConfigBuilder step4 = (AllowlistConfigBuilder)
                        PipelineStep.DEFAULT_INSTANCE.newBuilder();
                AllowlistConfigBuilder settingsBuilder4 = (AllowlistConfigBuilder)
                        LevelSettings.DEFAULT_INSTANCE.newBuilder();
                // The getter is called again for each of the four fields instead of once. The
                // mapping matches branch 7: mode to kind, classifyEveryCount to firstValue and
                // thirdValue, and windowTokenSize to secondValue.
                int aiKind4 = toSegmentKind(helper.getPixelAiStreamingSegmenterConfig().mode);
                if (!settingsBuilder4.message.isMutable()) {
                    settingsBuilder4.makeMutable();
                }
                LevelSettings ls29 = (LevelSettings) settingsBuilder4.message;
                if (aiKind4 == 0) {
                    throw null;
                }
                aiKind4--;
                ls29.kind = aiKind4;
                ls29.bitField |= 1;

                int aiInterval4 = helper.getPixelAiStreamingSegmenterConfig().classifyEveryCount;
                if (!settingsBuilder4.message.isMutable()) {
                    settingsBuilder4.makeMutable();
                }
                LevelSettings ls30 = (LevelSettings) settingsBuilder4.message;
                ls30.bitField |= 2;
                ls30.firstValue = aiInterval4;

                int aiBufferSize4 = helper.getPixelAiStreamingSegmenterConfig().windowTokenSize;
                if (!settingsBuilder4.message.isMutable()) {
                    settingsBuilder4.makeMutable();
                }
                LevelSettings ls31 = (LevelSettings) settingsBuilder4.message;
                ls31.bitField |= 4;
                ls31.secondValue = aiBufferSize4;

                // This is a second classifyEveryCount read from a fresh getter call, and it feeds
                // thirdValue.
                int aiInterval4b = helper.getPixelAiStreamingSegmenterConfig().classifyEveryCount;
                if (!settingsBuilder4.message.isMutable()) {
                    settingsBuilder4.makeMutable();
                }
                LevelSettings ls32 = (LevelSettings) settingsBuilder4.message;
                ls32.bitField |= 8;
                ls32.thirdValue = aiInterval4b;

                if (!step4.message.isMutable()) {
                    step4.makeMutable();
                }
                PipelineStep pipelineStep4 = (PipelineStep) step4.message;
                // The settings are built only after all four writes, then attached to the step
                // under bit 1.
                LevelSettings builtSettings4 = (LevelSettings) settingsBuilder4.buildPartial();
                builtSettings4.getClass();
                pipelineStep4.settings = builtSettings4;
                pipelineStep4.bitField |= 1;
                classListBuilder7.setThirdListBuilder(step4);
                return (ClassListMessage) classListBuilder7.buildPartial();
            case 13:
                // newlineConfig goes in both lists. The step is filled from the same streaming
                // segmenter fields as branch 12, again without a feature-id check or normalize
                // pass.
                AllowlistConfigBuilder classListBuilder8 = (AllowlistConfigBuilder)
                        ClassListMessage.DEFAULT_INSTANCE.newBuilder();
                classListBuilder8.setFirstList(newlineConfig);
                classListBuilder8.setSecondList(newlineConfig);

                AllowlistConfigBuilder step5 = (AllowlistConfigBuilder)
                        PipelineStep.DEFAULT_INSTANCE.newBuilder();
                AllowlistConfigBuilder settingsBuilder5 = (AllowlistConfigBuilder)
                        LevelSettings.DEFAULT_INSTANCE.newBuilder();
                int aiKind5 = toSegmentKind(helper.getPixelAiStreamingSegmenterConfig().mode);
                if (!settingsBuilder5.message.isMutable()) {
                    settingsBuilder5.makeMutable();
                }
                LevelSettings ls33 = (LevelSettings) settingsBuilder5.message;
                if (aiKind5 == 0) {
                    throw null;
                }
                aiKind5--;
                ls33.kind = aiKind5;
                ls33.bitField |= 1;

                int aiInterval5 = helper.getPixelAiStreamingSegmenterConfig().classifyEveryCount;
                if (!settingsBuilder5.message.isMutable()) {
                    settingsBuilder5.makeMutable();
                }
                LevelSettings ls34 = (LevelSettings) settingsBuilder5.message;
                ls34.bitField |= 2;
                ls34.firstValue = aiInterval5;

                int aiBufferSize5 = helper.getPixelAiStreamingSegmenterConfig().windowTokenSize;
                if (!settingsBuilder5.message.isMutable()) {
                    settingsBuilder5.makeMutable();
                }
                LevelSettings ls35 = (LevelSettings) settingsBuilder5.message;
                ls35.bitField |= 4;
                ls35.secondValue = aiBufferSize5;

                // As in branch 12, thirdValue repeats classifyEveryCount from another getter call.
                int aiInterval5b = helper.getPixelAiStreamingSegmenterConfig().classifyEveryCount;
                if (!settingsBuilder5.message.isMutable()) {
                    settingsBuilder5.makeMutable();
                }
                LevelSettings ls36 = (LevelSettings) settingsBuilder5.message;
                ls36.bitField |= 8;
                ls36.thirdValue = aiInterval5b;

                if (!step5.message.isMutable()) {
                    step5.makeMutable();
                }
                PipelineStep pipelineStep5 = (PipelineStep) step5.message;
                LevelSettings builtSettings5 = (LevelSettings) settingsBuilder5.buildPartial();
                builtSettings5.getClass();
                pipelineStep5.settings = builtSettings5;
                pipelineStep5.bitField |= 1;
                classListBuilder8.setThirdListBuilder(step5);
                return (ClassListMessage) classListBuilder8.buildPartial();
            case 14:
                // newlineConfig goes in both lists, the same shape as branch 5.
                AllowlistConfigBuilder classListBuilder9 = (AllowlistConfigBuilder)
                        ClassListMessage.DEFAULT_INSTANCE.newBuilder();
                classListBuilder9.setFirstList(newlineConfig);
                classListBuilder9.setSecondList(newlineConfig);
                return (ClassListMessage) classListBuilder9.buildPartial();
            case 15:
                // emptyConfig goes in both lists; branch 21 builds the same shape.
                AllowlistConfigBuilder emptyClassListBuilder = (AllowlistConfigBuilder)
                        ClassListMessage.DEFAULT_INSTANCE.newBuilder();
                emptyClassListBuilder.setFirstList(emptyConfig);
                emptyClassListBuilder.setSecondList(emptyConfig);
                return (ClassListMessage) emptyClassListBuilder.buildPartial();
            case 16:
                // bypassConfig goes first and newlineConfig second, the reverse of branch 9.
                AllowlistConfigBuilder classListBuilder10 = (AllowlistConfigBuilder)
                        ClassListMessage.DEFAULT_INSTANCE.newBuilder();
                classListBuilder10.setFirstList(bypassConfig);
                classListBuilder10.setSecondList(newlineConfig);
                return (ClassListMessage) classListBuilder10.buildPartial();
            // The settings are chosen exactly as in branch 7: the long-text segmenter outside
            // 601..700, or the fixed values 4, 16 and 8 plus normalize inside that range. The
            // lists differ: the default config comes first and newlineConfig second, and no
            // TripleMessage is set.
            case 19:
                int featureId4 = engineConfig.featureId;
                StreamingSegmenterConfig segConfig4 = helper.getLongTextSegmenterConfig();
                AllowlistConfigBuilder settingsBuilder6 = (AllowlistConfigBuilder)
                        LevelSettings.DEFAULT_INSTANCE.newBuilder();
                if (featureId4 < 601 || featureId4 > 700) {
                    // Same mapping as branch 7. For example, mode 2 gives KIND_DEFAULT, because
                    // toSegmentKind picks KIND_FIRST only for mode 1.
                    int kind6 = toSegmentKind(segConfig4.mode);
                    if (!settingsBuilder6.message.isMutable()) {
                        settingsBuilder6.makeMutable();
                    }
                    LevelSettings ls37 = (LevelSettings) settingsBuilder6.message;
                    if (kind6 == 0) {
                        throw null;
                    }
                    kind6--;
                    ls37.kind = kind6;
                    ls37.bitField |= 1;
                    int window4 = segConfig4.classifyEveryCount;
                    if (!settingsBuilder6.message.isMutable()) {
                        settingsBuilder6.makeMutable();
                    }
                    LevelSettings ls38 = (LevelSettings) settingsBuilder6.message;
                    ls38.bitField |= 2;
                    ls38.firstValue = window4;
                    int tokens4 = segConfig4.windowTokenSize;
                    if (!settingsBuilder6.message.isMutable()) {
                        settingsBuilder6.makeMutable();
                    }
                    LevelSettings ls39 = (LevelSettings) settingsBuilder6.message;
                    ls39.bitField |= 4;
                    ls39.secondValue = tokens4;
                    if (!settingsBuilder6.message.isMutable()) {
                        settingsBuilder6.makeMutable();
                    }
                    LevelSettings ls40 = (LevelSettings) settingsBuilder6.message;
                    ls40.bitField |= 8;
                    ls40.thirdValue = window4;
                } else {
                    // The in-range branch uses the fixed values 4, 16 and 8 with kind
                    // KIND_DEFAULT, then normalize.
                    int kind7 = SegmentKind.KIND_DEFAULT;
                    if (!settingsBuilder6.message.isMutable()) {
                        settingsBuilder6.makeMutable();
                    }
                    LevelSettings ls21 = (LevelSettings) settingsBuilder6.message;
                    if (kind7 == 0) {
                        throw null;
                    }
                    kind7--;
                    ls21.kind = kind7;
                    ls21.bitField |= 1;
                    if (!settingsBuilder6.message.isMutable()) {
                        settingsBuilder6.makeMutable();
                    }
                    LevelSettings ls22 = (LevelSettings) settingsBuilder6.message;
                    ls22.bitField |= 2;
                    ls22.firstValue = 4;
                    if (!settingsBuilder6.message.isMutable()) {
                        settingsBuilder6.makeMutable();
                    }
                    LevelSettings ls23 = (LevelSettings) settingsBuilder6.message;
                    ls23.bitField |= 4;
                    ls23.secondValue = 16;
                    if (!settingsBuilder6.message.isMutable()) {
                        settingsBuilder6.makeMutable();
                    }
                    LevelSettings ls24 = (LevelSettings) settingsBuilder6.message;
                    ls24.bitField |= 8;
                    ls24.thirdValue = 8;
                    if (!settingsBuilder6.message.isMutable()) {
                        settingsBuilder6.makeMutable();
                    }
                    LevelSettings.normalize((LevelSettings) settingsBuilder6.message);
                }

                AllowlistConfigBuilder classListBuilder11 = (AllowlistConfigBuilder)
                        ClassListMessage.DEFAULT_INSTANCE.newBuilder();
                // The list order is the reverse of branch 3, which puts newlineConfig first and
                // the default config second.
                classListBuilder11.setFirstList(baseConfig);
                classListBuilder11.setSecondList(newlineConfig);

                AllowlistConfigBuilder step6 = (AllowlistConfigBuilder)
                        PipelineStep.DEFAULT_INSTANCE.newBuilder();
                if (!step6.message.isMutable()) {
                    step6.makeMutable();
                }
                PipelineStep pipelineStep6 = (PipelineStep) step6.message;
                // The built settings include whichever id branch ran.
                LevelSettings builtSettings6 = (LevelSettings) settingsBuilder6.buildPartial();
                builtSettings6.getClass();
                pipelineStep6.settings = builtSettings6;
                pipelineStep6.bitField |= 1;
                classListBuilder11.setThirdListBuilder(step6);
                return (ClassListMessage) classListBuilder11.buildPartial();
            case 21:
                // emptyConfig goes in both lists, identical to branch 15.
                AllowlistConfigBuilder emptyClassListBuilder2 = (AllowlistConfigBuilder)
                        ClassListMessage.DEFAULT_INSTANCE.newBuilder();
                emptyClassListBuilder2.setFirstList(emptyConfig);
                emptyClassListBuilder2.setSecondList(emptyConfig);
                return (ClassListMessage) emptyClassListBuilder2.buildPartial();
            default:
                // Reached for every label without a branch, including label 0 when forNumber
                // yields 1. The message carries featureName and featureId for diagnosis.
                String error = String.format(
                        "Safety pipeline configuration not available for "
                                + "feature (name=%s, id=%d)",
                        engineConfig.featureName, engineConfig.featureId);
                throw new IllegalStateException(error);
        }
    }
}

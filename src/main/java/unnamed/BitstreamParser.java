package unnamed;

/**
 * Reads and skips fields of a bit stream.
 */
public abstract class BitstreamParser {
    /**
     * Reads a value stored in up to three parts. A part whose bits are all ones is followed by the
     * next part, which is added to the value.
     *
     * @param data       Wraps the bits to read from.
     * @param firstBits  Width of the first part.
     * @param secondBits Width of the second part.
     * @param thirdBits  Width of the third part.
     * @return The value, or -1 if not enough bits are left.
     */
    public static int readEscapedValue(BitReader data, int firstBits, int secondBits, int thirdBits) {
        // Each width must be at most 31 so that 1 << bits fits in an int.
        ArgumentChecks.check(Math.max(Math.max(firstBits, secondBits), thirdBits) <= 31);
        int firstEscape = (1 << firstBits) - 1;
        int secondEscape = (1 << secondBits) - 1;
        // Called only to check that the largest possible sum fits in an int.
        CheckedMath.add(CheckedMath.add(firstEscape, secondEscape), 1 << thirdBits);
        // Example with widths 5, 8, 16: a first part of 31 is the escape, so a second part of 9
        // gives 40.
        if (data.bitsLeft() >= firstBits) {
            int value = data.readBits(firstBits);
            if (value == firstEscape) {
                if (data.bitsLeft() < secondBits) {
                    return -1;
                }
                int second = data.readBits(secondBits);
                value += second;
                if (second == secondEscape) {
                    if (data.bitsLeft() < thirdBits) {
                        return -1;
                    }
                    return data.readBits(thirdBits) + value;
                }
            }
            return value;
        }
        return -1;
    }

    public static void skipHeaderFlags(BitReader data) {
        data.skipBits(3);
        data.skipBits(8);
        boolean layerDependencyIdMask = data.readBit();
        boolean qualityDependencyIdMask = data.readBit();
        if (layerDependencyIdMask) {
            data.skipBits(5);
        }
        if (qualityDependencyIdMask) {
            data.skipBits(6);
        }
    }

    public static void skipSliceHeaderBits(BitReader data) {
        int slicePrefixBit = data.readBits(2);
        if (slicePrefixBit == 0) {
            data.skipBits(6);
            return;
        }
        // A -1 result makes the multiplier 0, so nothing is skipped per unit.
        int sliceGroupUnitMultiplier = 1 + readEscapedValue(data, 5, 8, 16);
        if (slicePrefixBit == 1) {
            data.skipBits(7 * sliceGroupUnitMultiplier);
            return;
        }
        if (slicePrefixBit == 2) {
            boolean angleIsMultiplier = data.readBit();
            // With the flag clear, angles count in steps of 5, so a stored 36 means 180.
            int angleMultiplier = angleIsMultiplier ? 1 : 5;
            int angleBits = angleIsMultiplier ? 7 : 5;
            int lengthBits = angleIsMultiplier ? 8 : 6;

            // The bound is read once, so the loop runs at most this many times.
            for (int i = 0; i < sliceGroupUnitMultiplier; i++) {
                if (data.readBit()) {
                    data.skipBits(7);
                } else {
                    if (data.readBits(2) == 3
                            && data.readBits(angleBits) * angleMultiplier != 0) {
                        data.skipBit();
                    }

                    int sliceAngle = data.readBits(lengthBits) * angleMultiplier;
                    if (sliceAngle != 0 && sliceAngle != 180) {
                        data.skipBit();
                    }
                    data.skipBit();
                    // A further flag set here makes the next entry count as already handled.
                    if (sliceAngle != 0 && sliceAngle != 180 && data.readBit()) {
                        i++;
                    }
                }
            }
        }
    }
}

/*
 * Keeps a shared pool of BitMixNode instances, each holding a 64-bit state that is hashed by
 * scattering its bits through a table of per-bit shifts and then cutting out a bit window. The
 * static block builds the single-bit masks and runs the pool setup, records how many pooled nodes
 * count as cached, and sorts the pool. intern maps an input to a pooled node or appends a new one,
 * and reindex and initRotations re-sort the pool and then notify a NodeFactory. Hash, equality,
 * ordering and advance all read different windows of the same mix result.
 */
package com.jetbrains.cidr.lang.types;

import java.util.Vector;

public class BitMixNode implements Hashable {
    private long state;

    private int[] rotations;
    private Hashable chained;
    private long value;
    private long[] masks;

    private static long[] bitMasks;

    static int[] cloneCounts;

    private static Vector constants;
    private static Vector attachments;

    private static int cachedCount;

    private static Object lock;

    private static int windowStart = 49;

    private static int rebuildInterval = 128;
    private static int maxDepth = 8;

    static {
        // bitMasks[i] ends up as 1L << i, so index i picks out bit i of a long.
        bitMasks = new long[64];
        long cursor = 1L;
        for(int i = 0; i < 64; i++ ) {
            bitMasks[i] = cursor;
            cursor <<= 1;
        }
        lock = new Object();
        attachments = new Vector();
        constants = new Vector();


        populate();
        initConstants();

        // Only nodes present after the setup calls count as cached; later intern calls append
        // beyond this count.
        cachedCount = constants.size();
        sortInstances();
    }

    public static Object getLock() {
        return lock;
    }

    public static Hashable join(long s1, long s2, Object attached) {
        // s1 must be positive; s2 is not checked.
        NodeFactory.verify(s1 > 0L);
        Hashable node = NodeFactory.link(wrap(s1), wrap(s2));
        if (attached != null) {
            attachments.addElement(attached);
        }
        return node;
    }

    static Hashable intern(long input) {
        // Bits 49..63 of the mix become bits 0..14, so the index falls in 0..32767 and picks a
        // cached node when it is below cachedCount.
        int index = (int) mix(input, windowStart, 63, cloneCounts, bitMasks);
        if (index < cachedCount) {
            return (Hashable) constants.elementAt(index);
        }
        // When the pool size is a multiple of rebuildInterval (0, 128, 256, ...), the table is
        // cloned first, so nodes created from then on hold a different array from earlier nodes.
        if (constants.size() % rebuildInterval == 0) {
            cloneCounts = (int[]) cloneCounts.clone();
        }
        BitMixNode added = new BitMixNode(input);
        constants.addElement(added);
        return added;
    }

    private static Hashable wrap(long value) { return new BitMixNode(value); }

    static void reindex(NodeFactory owner) {
        cachedCount = constants.size();
        sortInstances();
        owner.onReindexed();
    }

    static void initRotations(NodeFactory owner) {
        // Sorting runs before the table is replaced, so it uses the rotations each node already
        // holds; nodes keep their old array after the replacement.
        sortInstances();
        cloneCounts = new int[]{
                -50, -4, -7, -41, -37, 4, -22, -9, -17, 7, -22, -49, -27, -35, -42,
                -46, 9, -42, -24, -3, -34, -28, 3, -28, -13, 17, -32, -18, 22,
                -7, -3, -12, 22, 3, -28, -11, 7, 13, -17, 27, -13, 37, 24, 12,
                41, 18, 11, -5, 35, 28, 50, 28, 5, 13, 34, 17, 42,
                -6, 32, 42, 49, 46, 28, 6
        };
        owner.onRotationsInitialized();
    }

    private BitMixNode(long value) {
        state = value;
        // The node keeps a reference to the current shared arrays, not a copy.
        rotations = cloneCounts;
        masks = bitMasks;
    }

    public long advance(long key) {
        // The output is bits 8..55 of the mix of the state from before this call's update.
        long out = mix(state, 8, 55, rotations, masks);
        long delta = key ^ value;
        state ^= delta;
        if (chained != null) {
            chained.advance(key);
        }
        return out;
    }

    public void setSalt(long salt) {
        value = salt;
    }

    public void chain(Hashable other) {
        // This only rejects a direct link to itself; otherwise the call walks the chain and
        // appends other at its end.
        if (this == other) {
            return;
        }
        if (chained == null) {
            chained = other;
        } else {
            chained.chain(other);
        }
    }

    public int hashCode() {
        // Only bits 0..7 are kept, so the hash is in 0..255; objects equal by equals also agree on
        // these bits.
        return (int) mix(state, 0, 7, rotations, masks);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BitMixNode)) {
            return false;
        }
        long a = mix(state, 0, 55, rotations, masks);
        BitMixNode typedOther = (BitMixNode) other;
        long b = mix(typedOther.state, 0, 55, typedOther.rotations, typedOther.masks);
        return a == b;
    }

    public boolean precedes(Hashable peer) {
        if (this == peer) {
            return true;
        }
        if (peer instanceof BitMixNode) {
            long a = mix(state, 56, 63, rotations, masks);
            BitMixNode next = (BitMixNode) peer;
            long diff = a - mix(next.state, 56, 63, next.rotations, next.masks);
            // Ties return true, so merge takes the left element first and equal keys keep their
            // order.
            return diff <= 0L;
        }
        // Any other Hashable peer is treated as coming after this node.
        return true;
    }

    public int[] getRotations() {
        return rotations;
    }

    private long prefixHash(int length) {
        return mix(state, 0, length - 1, rotations, masks);
    }

    private long rangeHash(int start, int end) {
        return mix(state, start, end, rotations, masks);
    }

    private static long mix(long value, int start, int end, int[] rotations, long[] masks) {
        long accum = 0L;
        int count = rotations.length;
        // A positive shift moves the bit down with an unsigned shift; a negative one moves it up
        // by -shift, since ~shift + 1 equals -shift.
        for(int i = 0; i < count; ++i ) {
            long bit = value & bitMasks[i];
            int shift = rotations[i];
            if (bit != 0L) {
                if (shift > 0) {
                    bit >>>= shift;
                } else if (shift < 0) {
                    bit <<= (~shift + 1);
                }
                accum |= bit;
            }
        }
        long windowed = accum;
        int lower = 64;
        // With start 56 and end 63, the left shift is 0 and the right shift is 56, leaving the top
        // 8 bits at the bottom. With start 0 and end 7, both shifts are 56, keeping the low 8
        // bits.
        int leftShift = lower - 1 - end;
        if (leftShift > 0) {
            windowed <<= leftShift;
        }
        int rightShift = start + lower - 1 - end;
        if (rightShift > 0) {
            windowed >>>= rightShift;
        }
        return windowed;
    }

    private static void sortInstances() {
        int count = constants.size();
        // The buffer is filled to full size because merge writes into it with setElementAt, which
        // needs an element already at each index.
        Vector buffer = new Vector(count);
        for(int i = 0; i < count; i++ ) {
            buffer.addElement(constants.elementAt(i));
        }
        // For an empty pool end is -1, so mergeSort does nothing.
        mergeSort(0, constants.size() - 1, constants, buffer, 0);
    }

    /*
     * Merge sort whose recursion stops at maxDepth; below that
     * depth the halves are merged without being sorted first.
     */
    private static void mergeSort(int start, int end,
                                  Vector dest, Vector scratch, int depth) {
        if (start < end) {
            int middle = start + (end - start) / 2;
            depth++;
            if (depth < maxDepth) {
                mergeSort(start, middle, dest, scratch, depth);
                mergeSort(middle + 1, end, dest, scratch, depth);
            }
            merge(start, middle, end, dest, scratch);
        }
    }

    private static void merge(int start, int middle, int end,
                              Vector output, Vector scratch) {
        int leftIdx = start, rightIdx = middle + 1;

        for(int i = start; i <= end; i++ ) {
            scratch.setElementAt(output.elementAt(i), i);
        }

        while( leftIdx <= middle && rightIdx <= end ) {
            Hashable left = (Hashable) scratch.elementAt(leftIdx);
            Hashable right = (Hashable) scratch.elementAt(rightIdx);

            Hashable selected;
            if (left.precedes(right)) {
                selected = (Hashable) scratch.elementAt(leftIdx++);
            } else {
                selected = (Hashable) scratch.elementAt(rightIdx++);
            }
            output.setElementAt(selected, start++);
        }
        // Right-half elements left over are already in their final positions in output, so only
        // the left side needs to be copied back.
        for(; leftIdx <= middle; ++leftIdx, ++start ) {
            output.setElementAt(scratch.elementAt(leftIdx), start);
        }
    }

    // Installs the rotation table that initConstants clones between its batches.
    private static void populate() {
        initRotations(new NodeFactory());
    }

  private static void initConstants() {
    try {
      constants.addElement(new BitMixNode(-8618430343342633345L));
      constants.addElement(new BitMixNode(-2913339942954091701L));
      constants.addElement(new BitMixNode(6792033347166131485L));
      constants.addElement(new BitMixNode(3139526662682675468L));
      constants.addElement(new BitMixNode(2828040745536964935L));
      constants.addElement(new BitMixNode(6842637750714644302L));
      constants.addElement(new BitMixNode(2399125280542625646L));
      constants.addElement(new BitMixNode(8914474488935400473L));
      constants.addElement(new BitMixNode(8349311109437086494L));
      constants.addElement(new BitMixNode(-7256269278312806629L));
      constants.addElement(new BitMixNode(7844880345171802447L));
      constants.addElement(new BitMixNode(7598487765873769780L));
      constants.addElement(new BitMixNode(-8737757803873951666L));
      constants.addElement(new BitMixNode(3557102460905350988L));
      constants.addElement(new BitMixNode(3974190920724224821L));
      constants.addElement(new BitMixNode(-9098321781001143714L));
      constants.addElement(new BitMixNode(3226875409072450856L));
      constants.addElement(new BitMixNode(-307423766650373623L));
      constants.addElement(new BitMixNode(-731115850897174182L));
      constants.addElement(new BitMixNode(7406335001448415259L));
      constants.addElement(new BitMixNode(4362443540846616161L));
      constants.addElement(new BitMixNode(4986513050891397960L));
      constants.addElement(new BitMixNode(2477339166504999187L));
      constants.addElement(new BitMixNode(8536629957028485931L));
      constants.addElement(new BitMixNode(7676604121754060635L));
      constants.addElement(new BitMixNode(6850946897897663272L));
      constants.addElement(new BitMixNode(-2503253442865985261L));
      constants.addElement(new BitMixNode(5390617829442157437L));
      constants.addElement(new BitMixNode(-3133759042676797675L));
      constants.addElement(new BitMixNode(4746987231252271417L));
      constants.addElement(new BitMixNode(-1521961313098303156L));
      constants.addElement(new BitMixNode(-4301620967079508420L));
      constants.addElement(new BitMixNode(7595432066075746603L));
      constants.addElement(new BitMixNode(-4759453589020154066L));
      constants.addElement(new BitMixNode(2395016049744158031L));
      constants.addElement(new BitMixNode(-1145287422831696341L));
      constants.addElement(new BitMixNode(-1745030239601618370L));
      constants.addElement(new BitMixNode(-5233982807322416896L));
      constants.addElement(new BitMixNode(-8661963332992725455L));
      constants.addElement(new BitMixNode(-2971448732368450702L));
      constants.addElement(new BitMixNode(-3667404989136288916L));
      constants.addElement(new BitMixNode(5945239841777839639L));
      constants.addElement(new BitMixNode(-1269714957369165787L));
      constants.addElement(new BitMixNode(-4476397375598262934L));
      constants.addElement(new BitMixNode(1408274518250032645L));
      constants.addElement(new BitMixNode(-8588452045880369294L));
      constants.addElement(new BitMixNode(437895007468900644L));
      constants.addElement(new BitMixNode(2343182909164777037L));
      constants.addElement(new BitMixNode(-3096398224581847251L));
      constants.addElement(new BitMixNode(-1764111129198916072L));
      constants.addElement(new BitMixNode(-8593227721203422885L));
      constants.addElement(new BitMixNode(2186803179356560733L));
      constants.addElement(new BitMixNode(5811996881404808223L));
      constants.addElement(new BitMixNode(-1698792269056770274L));
      constants.addElement(new BitMixNode(-4621042795095929287L));
      constants.addElement(new BitMixNode(5521177673013661817L));
      constants.addElement(new BitMixNode(-6917250916232066703L));
      constants.addElement(new BitMixNode(-3918202877862939579L));
      constants.addElement(new BitMixNode(8296958015143305046L));
      constants.addElement(new BitMixNode(-6464459413042943678L));
      constants.addElement(new BitMixNode(-3701409317048417667L));
      constants.addElement(new BitMixNode(-9014992612595903427L));
      constants.addElement(new BitMixNode(33734696573672533L));
      constants.addElement(new BitMixNode(4003223277973160767L));
      constants.addElement(new BitMixNode(181909663222162790L));
      constants.addElement(new BitMixNode(-417701160239478747L));
      constants.addElement(new BitMixNode(2872528234323358838L));
      constants.addElement(new BitMixNode(-5998058636011025838L));
      constants.addElement(new BitMixNode(-7350312730325017304L));
      constants.addElement(new BitMixNode(7217520851025400613L));
      constants.addElement(new BitMixNode(7697639356773734728L));
      constants.addElement(new BitMixNode(-6328292987286617504L));
      constants.addElement(new BitMixNode(-8611245860218751924L));
      constants.addElement(new BitMixNode(6391833246858745422L));
      constants.addElement(new BitMixNode(-707158458281501139L));
      constants.addElement(new BitMixNode(5678841766191548008L));
      constants.addElement(new BitMixNode(-5705661310482386077L));
      constants.addElement(new BitMixNode(3769737529469559387L));
      constants.addElement(new BitMixNode(-2102096604002509699L));
      constants.addElement(new BitMixNode(2990147677979902817L));
      constants.addElement(new BitMixNode(4060126790351478132L));
      constants.addElement(new BitMixNode(-3415153307025068538L));
      constants.addElement(new BitMixNode(-2179656909267403965L));
      constants.addElement(new BitMixNode(4286284892127276289L));
      constants.addElement(new BitMixNode(-2996384679590097539L));
      constants.addElement(new BitMixNode(5198875863462023683L));
      constants.addElement(new BitMixNode(2403775988994290282L));
      constants.addElement(new BitMixNode(-7896385848677178550L));
      constants.addElement(new BitMixNode(-7551253525710781951L));
      constants.addElement(new BitMixNode(8643250171132298020L));
      constants.addElement(new BitMixNode(-3838718289732306123L));
      constants.addElement(new BitMixNode(6264659566626448394L));
      constants.addElement(new BitMixNode(-138319452653875339L));
      constants.addElement(new BitMixNode(2946524905453842509L));
      constants.addElement(new BitMixNode(-8520162855903212500L));
      constants.addElement(new BitMixNode(5802770265415302718L));
      constants.addElement(new BitMixNode(-7784757608922796285L));
      constants.addElement(new BitMixNode(-5222197910384278158L));
      cloneCounts = cloneCounts.clone();
      constants.addElement(new BitMixNode(-6099428331315886009L));
      constants.addElement(new BitMixNode(4458779315536198218L));
      constants.addElement(new BitMixNode(-7695217520663621061L));
      constants.addElement(new BitMixNode(-5053838612094360770L));
      constants.addElement(new BitMixNode(2818109380748502321L));
      constants.addElement(new BitMixNode(4011805744387583843L));
      constants.addElement(new BitMixNode(8571172140573959969L));
      constants.addElement(new BitMixNode(-5057418306680749445L));
      constants.addElement(new BitMixNode(3761490961885141269L));
      constants.addElement(new BitMixNode(3514295131983115112L));
      constants.addElement(new BitMixNode(-8666313358485432249L));
      constants.addElement(new BitMixNode(4582133065107788615L));
      constants.addElement(new BitMixNode(7904242758556818508L));
      constants.addElement(new BitMixNode(1602414765148226368L));
      constants.addElement(new BitMixNode(-2479766604299638971L));
      constants.addElement(new BitMixNode(4021253550161334612L));
      constants.addElement(new BitMixNode(3928274218280179768L));
      constants.addElement(new BitMixNode(-2645169446567007744L));
      constants.addElement(new BitMixNode(-9222682437969633488L));
      constants.addElement(new BitMixNode(4958756970474409031L));
      constants.addElement(new BitMixNode(5896418115980243048L));
      constants.addElement(new BitMixNode(-2111361499751763705L));
      constants.addElement(new BitMixNode(-5063919846346897352L));
      constants.addElement(new BitMixNode(1652546694011199527L));
      constants.addElement(new BitMixNode(263170049974498384L));
      constants.addElement(new BitMixNode(-7037191620333284522L));
      constants.addElement(new BitMixNode(4041262617378962259L));
      constants.addElement(new BitMixNode(-6960182131584816890L));
      constants.addElement(new BitMixNode(-3706769764132400055L));
      constants.addElement(new BitMixNode(-8365885537378531309L));
      constants.addElement(new BitMixNode(1565184295528756246L));
      constants.addElement(new BitMixNode(-5579321720432801969L));
      constants.addElement(new BitMixNode(-8542068841509630111L));
      constants.addElement(new BitMixNode(-5175279578407357661L));
      constants.addElement(new BitMixNode(-7845812114486812604L));
      constants.addElement(new BitMixNode(-6583394833331785880L));
      constants.addElement(new BitMixNode(5414129245371037030L));
      constants.addElement(new BitMixNode(1144889919736126794L));
      constants.addElement(new BitMixNode(3275346525859954245L));
      constants.addElement(new BitMixNode(1114727582544995677L));
      constants.addElement(new BitMixNode(4797236138126309707L));
      constants.addElement(new BitMixNode(7914272765321770500L));
      constants.addElement(new BitMixNode(-2181460254595146216L));
      constants.addElement(new BitMixNode(4779803249036126247L));
      constants.addElement(new BitMixNode(-1916732044100261002L));
      constants.addElement(new BitMixNode(2404786042836675374L));
      constants.addElement(new BitMixNode(-6303946188316968579L));
      constants.addElement(new BitMixNode(-3095067263468489460L));
      constants.addElement(new BitMixNode(8886840372554932739L));
      constants.addElement(new BitMixNode(1007845002452762406L));
      constants.addElement(new BitMixNode(8817938882322241403L));
      constants.addElement(new BitMixNode(-51172230412780792L));
      constants.addElement(new BitMixNode(-9189365360813540586L));
      constants.addElement(new BitMixNode(-6133029559236113345L));
      constants.addElement(new BitMixNode(6418077944559714855L));
      constants.addElement(new BitMixNode(2284443145174925663L));
      constants.addElement(new BitMixNode(-4117981349487306738L));
      constants.addElement(new BitMixNode(-7771531772726851062L));
      constants.addElement(new BitMixNode(-7384241749104876229L));
      constants.addElement(new BitMixNode(-2791200604915706842L));
      constants.addElement(new BitMixNode(426108661383440455L));
      constants.addElement(new BitMixNode(-852178112704789947L));
      constants.addElement(new BitMixNode(5514784013079934228L));
      constants.addElement(new BitMixNode(1573044566962253851L));
      constants.addElement(new BitMixNode(5709086998868296223L));
      constants.addElement(new BitMixNode(3057183984205704192L));
      cloneCounts = cloneCounts.clone();
      constants.addElement(new BitMixNode(-53299550433602725L));
      constants.addElement(new BitMixNode(1385901559409909004L));
      constants.addElement(new BitMixNode(-200178096588284875L));
      constants.addElement(new BitMixNode(5856818380937041002L));
      constants.addElement(new BitMixNode(-4661899229179412477L));
      constants.addElement(new BitMixNode(-7016498123969953714L));
      constants.addElement(new BitMixNode(7328095249553685354L));
      constants.addElement(new BitMixNode(650104569716954404L));
      constants.addElement(new BitMixNode(-4796075641446399983L));
      constants.addElement(new BitMixNode(5026731159567912454L));
      constants.addElement(new BitMixNode(-4786322229404813956L));
      constants.addElement(new BitMixNode(3734755795328431483L));
      constants.addElement(new BitMixNode(5514990216236176965L));
      constants.addElement(new BitMixNode(2904621417911275864L));
      constants.addElement(new BitMixNode(-2375845559050018437L));
      constants.addElement(new BitMixNode(2379642156341496662L));
      constants.addElement(new BitMixNode(-4254004491374122479L));
      constants.addElement(new BitMixNode(-2287521094342658048L));
      constants.addElement(new BitMixNode(-481746916766034918L));
      constants.addElement(new BitMixNode(-3874734809783182732L));
      constants.addElement(new BitMixNode(-7192022231108039825L));
      constants.addElement(new BitMixNode(-1069759545950865107L));
      constants.addElement(new BitMixNode(523607288792788534L));
      constants.addElement(new BitMixNode(-1895758478899495337L));
      constants.addElement(new BitMixNode(7871122192477677059L));
      constants.addElement(new BitMixNode(-8883987250017430723L));
      constants.addElement(new BitMixNode(-3460092732181007808L));
      constants.addElement(new BitMixNode(3166977791426149692L));
      constants.addElement(new BitMixNode(-4290813306361057525L));
      constants.addElement(new BitMixNode(-5388739492095143642L));
      constants.addElement(new BitMixNode(-343929382129412349L));
      constants.addElement(new BitMixNode(-5792714583899219659L));
      constants.addElement(new BitMixNode(6322880393153267781L));
      constants.addElement(new BitMixNode(-2951633821035419854L));
      constants.addElement(new BitMixNode(-5955613581045408186L));
      constants.addElement(new BitMixNode(6058922254821463409L));
      constants.addElement(new BitMixNode(1966753803909799198L));
      constants.addElement(new BitMixNode(-8430762509207997685L));
      constants.addElement(new BitMixNode(-3131247849087962273L));
      constants.addElement(new BitMixNode(-3585167542404818872L));
      constants.addElement(new BitMixNode(-7498014452584133075L));
      constants.addElement(new BitMixNode(3642701980540805193L));
      constants.addElement(new BitMixNode(-292872434722965722L));
      constants.addElement(new BitMixNode(6980677725773654039L));
      constants.addElement(new BitMixNode(-3981607849275108308L));
      constants.addElement(new BitMixNode(-6046797688723089607L));
      constants.addElement(new BitMixNode(-7116806511589026203L));
      constants.addElement(new BitMixNode(1735489899289735223L));
      constants.addElement(new BitMixNode(5958476029580694863L));
      constants.addElement(new BitMixNode(-2945411468433383930L));
      constants.addElement(new BitMixNode(-5170393103586457313L));
      constants.addElement(new BitMixNode(-8430009019656172005L));
      constants.addElement(new BitMixNode(1020888447320641315L));
      constants.addElement(new BitMixNode(3584875749817043754L));
      constants.addElement(new BitMixNode(-6263774682796731583L));
      constants.addElement(new BitMixNode(900460709142197045L));
      constants.addElement(new BitMixNode(2832306961944772357L));
      constants.addElement(new BitMixNode(2632033860543520556L));
      constants.addElement(new BitMixNode(7257030165853556547L));
      constants.addElement(new BitMixNode(-4817919027367557853L));
      constants.addElement(new BitMixNode(1012874123714541343L));
      constants.addElement(new BitMixNode(5253117288399566681L));
      constants.addElement(new BitMixNode(-852476328270291101L));
      constants.addElement(new BitMixNode(-5303017320070460356L));
      constants.addElement(new BitMixNode(1773810134633490959L));
      constants.addElement(new BitMixNode(-2620881692931477152L));
      constants.addElement(new BitMixNode(7362957068852798983L));
      constants.addElement(new BitMixNode(-383754622905175012L));
      constants.addElement(new BitMixNode(2370940188394154039L));
      constants.addElement(new BitMixNode(8488353342917044263L));
      constants.addElement(new BitMixNode(-1912604900554950362L));
      constants.addElement(new BitMixNode(7069832783016169501L));
      constants.addElement(new BitMixNode(18890242094430814L));
      constants.addElement(new BitMixNode(-1099429850797508038L));
      constants.addElement(new BitMixNode(-2023633322109299342L));
      constants.addElement(new BitMixNode(4698645644564130819L));
      constants.addElement(new BitMixNode(1453708392128646430L));
      constants.addElement(new BitMixNode(3710308692466731348L));
      constants.addElement(new BitMixNode(277665183261580053L));
      constants.addElement(new BitMixNode(-5951645449492670905L));
      constants.addElement(new BitMixNode(8088313038629127760L));
      constants.addElement(new BitMixNode(6935317671980843815L));
      constants.addElement(new BitMixNode(1999038566382432270L));
      constants.addElement(new BitMixNode(2629987631789257575L));
      constants.addElement(new BitMixNode(-587563890785612509L));
      constants.addElement(new BitMixNode(8723880838013826616L));
      constants.addElement(new BitMixNode(-8262968971486693344L));
      constants.addElement(new BitMixNode(-5948997023666911156L));
      constants.addElement(new BitMixNode(2890411340914579262L));
      constants.addElement(new BitMixNode(3433494238779682828L));
      constants.addElement(new BitMixNode(9025211689287060992L));
      constants.addElement(new BitMixNode(-226893545632702716L));
      constants.addElement(new BitMixNode(-5601451830685481407L));
      constants.addElement(new BitMixNode(6048959208875873641L));
      constants.addElement(new BitMixNode(-3923674588592967155L));
      constants.addElement(new BitMixNode(4179785123992637506L));
      constants.addElement(new BitMixNode(-603104004068123017L));
      constants.addElement(new BitMixNode(-5130641186825438916L));
      constants.addElement(new BitMixNode(-5426004400382930081L));
      constants.addElement(new BitMixNode(-2132947058784248225L));
      constants.addElement(new BitMixNode(-2891906651526449812L));
      constants.addElement(new BitMixNode(2350549000170849839L));
      constants.addElement(new BitMixNode(241328050771344726L));
      constants.addElement(new BitMixNode(-8976477008030671070L));
      constants.addElement(new BitMixNode(3770053216690769232L));
      constants.addElement(new BitMixNode(8235896000727487544L));
      constants.addElement(new BitMixNode(8426206810446142285L));
      constants.addElement(new BitMixNode(2726950879915536949L));
      constants.addElement(new BitMixNode(-7062289595440262582L));
      constants.addElement(new BitMixNode(2488713747217211988L));
      constants.addElement(new BitMixNode(-3779326729387237628L));
      constants.addElement(new BitMixNode(2414253270029690404L));
      constants.addElement(new BitMixNode(6731802498340133929L));
      constants.addElement(new BitMixNode(1520569049542828632L));
      constants.addElement(new BitMixNode(5936277134139263234L));
      constants.addElement(new BitMixNode(-3793675744279660696L));
      constants.addElement(new BitMixNode(-8620595989532203180L));
      constants.addElement(new BitMixNode(8760320339097805348L));
      constants.addElement(new BitMixNode(7144028163766918423L));
      constants.addElement(new BitMixNode(2177614267554905368L));
      constants.addElement(new BitMixNode(5899558089173350917L));
      constants.addElement(new BitMixNode(-5546643427689069052L));
      constants.addElement(new BitMixNode(2213062640291214887L));
      constants.addElement(new BitMixNode(2263016426791965209L));
      constants.addElement(new BitMixNode(-6773226397729577423L));
      constants.addElement(new BitMixNode(-3595120170743471541L));
      constants.addElement(new BitMixNode(-3376024428783959729L));
      constants.addElement(new BitMixNode(-5865952729350290891L));
      constants.addElement(new BitMixNode(3743355404425291623L));
      constants.addElement(new BitMixNode(-8573701589874602668L));
      constants.addElement(new BitMixNode(-6066670079251732666L));
      constants.addElement(new BitMixNode(5162704178771551502L));
      constants.addElement(new BitMixNode(-7373376643712564396L));
      constants.addElement(new BitMixNode(1260878459950403950L));
      constants.addElement(new BitMixNode(-208760458961231333L));
      constants.addElement(new BitMixNode(2089394963529184512L));
      constants.addElement(new BitMixNode(-3593820800010093472L));
      constants.addElement(new BitMixNode(-6772811843262107088L));
      constants.addElement(new BitMixNode(4626380532801929311L));
      constants.addElement(new BitMixNode(1725043299403764300L));
      constants.addElement(new BitMixNode(8790880338103028824L));
      constants.addElement(new BitMixNode(9169365122685908607L));
      constants.addElement(new BitMixNode(6586026714791816512L));
      constants.addElement(new BitMixNode(6499131492042594665L));
      constants.addElement(new BitMixNode(4727996093440936272L));
      constants.addElement(new BitMixNode(553726661525523783L));
      constants.addElement(new BitMixNode(-1391676264666146515L));
      constants.addElement(new BitMixNode(5342852903607988781L));
      constants.addElement(new BitMixNode(-237152861499559167L));
      constants.addElement(new BitMixNode(-662366617044127909L));
      constants.addElement(new BitMixNode(-2555674773996531638L));
      constants.addElement(new BitMixNode(1321112512416354424L));
      constants.addElement(new BitMixNode(-1884382904563167217L));
      constants.addElement(new BitMixNode(-3376857230730824646L));
      constants.addElement(new BitMixNode(1383085821883406638L));
      constants.addElement(new BitMixNode(-1175464357849518287L));
      cloneCounts = cloneCounts.clone();
      constants.addElement(new BitMixNode(-6026282093670073004L));
      constants.addElement(new BitMixNode(2032678084619559961L));
      constants.addElement(new BitMixNode(2890464953146058093L));
      constants.addElement(new BitMixNode(8880825717623983412L));
      constants.addElement(new BitMixNode(-7921467309535186900L));
      constants.addElement(new BitMixNode(-4917074779594375822L));
      constants.addElement(new BitMixNode(-6509459760586380701L));
      constants.addElement(new BitMixNode(6407229086790824761L));
      constants.addElement(new BitMixNode(5315486370406292240L));
      constants.addElement(new BitMixNode(-5390186218739423675L));
      constants.addElement(new BitMixNode(5597406622029554489L));
      constants.addElement(new BitMixNode(-2385651250431131527L));
      constants.addElement(new BitMixNode(2576699618610091850L));
      constants.addElement(new BitMixNode(2575899523867487019L));
      constants.addElement(new BitMixNode(8247185797311882610L));
      constants.addElement(new BitMixNode(2110349727802550382L));
      constants.addElement(new BitMixNode(4405222714600020534L));
      constants.addElement(new BitMixNode(-6968482355883725495L));
      constants.addElement(new BitMixNode(2559228821801513779L));
      constants.addElement(new BitMixNode(9033830853740406811L));
      constants.addElement(new BitMixNode(-3501912328078849409L));
      constants.addElement(new BitMixNode(-9076051734596643320L));
      constants.addElement(new BitMixNode(-3567329931954132705L));
      constants.addElement(new BitMixNode(-3754359755311146381L));
      constants.addElement(new BitMixNode(3511194710090913800L));
      constants.addElement(new BitMixNode(5489555451000361558L));
      constants.addElement(new BitMixNode(5507039782970054954L));
      constants.addElement(new BitMixNode(3721664661973896823L));
      constants.addElement(new BitMixNode(1372265970718460160L));
      constants.addElement(new BitMixNode(3503839482318619649L));
      constants.addElement(new BitMixNode(-2715661547122546396L));
      constants.addElement(new BitMixNode(2345952604510943024L));
      constants.addElement(new BitMixNode(7810524411754963309L));
      constants.addElement(new BitMixNode(-3504673805276182948L));
      constants.addElement(new BitMixNode(-459160515596040590L));
      constants.addElement(new BitMixNode(-7935116191531432406L));
      constants.addElement(new BitMixNode(-2896084215922960634L));
      constants.addElement(new BitMixNode(7154491323723231779L));
      constants.addElement(new BitMixNode(1697730317794741600L));
      constants.addElement(new BitMixNode(414364469674416726L));
      constants.addElement(new BitMixNode(6314114312291794719L));
      constants.addElement(new BitMixNode(-1677206309371237519L));
      constants.addElement(new BitMixNode(-6443344018884506558L));
      constants.addElement(new BitMixNode(-4464041760499421680L));
      constants.addElement(new BitMixNode(2118644035512814653L));
      constants.addElement(new BitMixNode(2170967775800762163L));
      constants.addElement(new BitMixNode(-4330986271156595162L));
      constants.addElement(new BitMixNode(2222658805704337236L));
      constants.addElement(new BitMixNode(8653416569399334697L));
      constants.addElement(new BitMixNode(-3262381372746959841L));
      constants.addElement(new BitMixNode(-2548421344205661673L));
      constants.addElement(new BitMixNode(-7253344810855959210L));
      constants.addElement(new BitMixNode(-6260677514308344782L));
      constants.addElement(new BitMixNode(-6524206697426356166L));
      constants.addElement(new BitMixNode(6269603727476222981L));
      constants.addElement(new BitMixNode(-3080168164194427623L));
      constants.addElement(new BitMixNode(1985419526741999414L));
      constants.addElement(new BitMixNode(-1492849567546089682L));
      constants.addElement(new BitMixNode(1661265134377315859L));
      constants.addElement(new BitMixNode(-3653461273416700142L));
      constants.addElement(new BitMixNode(4863421760924699479L));
      constants.addElement(new BitMixNode(-4561517846536203990L));
      constants.addElement(new BitMixNode(2483244692769988659L));
      constants.addElement(new BitMixNode(-4018351919427004562L));
      constants.addElement(new BitMixNode(-337509964058033324L));
      constants.addElement(new BitMixNode(-1128702788369644246L));
      constants.addElement(new BitMixNode(-8612554760487596L));
      constants.addElement(new BitMixNode(6212221673444271872L));
      constants.addElement(new BitMixNode(5849482783416079997L));
      constants.addElement(new BitMixNode(2553087444919144283L));
      constants.addElement(new BitMixNode(217522737306109547L));
      constants.addElement(new BitMixNode(3485359192641079148L));
      constants.addElement(new BitMixNode(7211091689969791299L));
      constants.addElement(new BitMixNode(-430136544988064734L));
      constants.addElement(new BitMixNode(-7920907590963407574L));
      constants.addElement(new BitMixNode(2285601155898670949L));
      constants.addElement(new BitMixNode(-1612392167836611970L));
      constants.addElement(new BitMixNode(2869417165600206697L));
      constants.addElement(new BitMixNode(3936893091271686169L));
      constants.addElement(new BitMixNode(1787183188218533444L));
      constants.addElement(new BitMixNode(4495502411302062878L));
      constants.addElement(new BitMixNode(7294083203751915638L));
      constants.addElement(new BitMixNode(5858479659749305982L));
      constants.addElement(new BitMixNode(-3045746034874854591L));
      constants.addElement(new BitMixNode(-3174673754645546178L));
      cloneCounts = cloneCounts.clone();
      constants.addElement(new BitMixNode(-7247926745225394886L));
      constants.addElement(new BitMixNode(4898384133825939493L));
      constants.addElement(new BitMixNode(-7678631487677472448L));
      constants.addElement(new BitMixNode(-4438226954201463995L));
      constants.addElement(new BitMixNode(6368287400521429508L));
      constants.addElement(new BitMixNode(7642124462839773184L));
      constants.addElement(new BitMixNode(5103587401121814897L));
      constants.addElement(new BitMixNode(4200471792974241065L));
      constants.addElement(new BitMixNode(1448290806346313762L));
      constants.addElement(new BitMixNode(6541962603977259529L));
      constants.addElement(new BitMixNode(-3547635622094655185L));
      constants.addElement(new BitMixNode(-5624234664955397768L));
      constants.addElement(new BitMixNode(6260896082307425117L));
      constants.addElement(new BitMixNode(-4860923356071769779L));
      constants.addElement(new BitMixNode(-4004799577593459594L));
      constants.addElement(new BitMixNode(-6036729181820639112L));
      constants.addElement(new BitMixNode(-7483903751052886245L));
      constants.addElement(new BitMixNode(368432289826905357L));
      constants.addElement(new BitMixNode(2216289240535980293L));
      constants.addElement(new BitMixNode(-7315555821658981254L));
      constants.addElement(new BitMixNode(2768452058096191308L));
      constants.addElement(new BitMixNode(5909579879597784645L));
      constants.addElement(new BitMixNode(-3437541429444456960L));
      constants.addElement(new BitMixNode(9159074220628384631L));
      constants.addElement(new BitMixNode(3983475525174708827L));
      constants.addElement(new BitMixNode(-5061709822189963003L));
      constants.addElement(new BitMixNode(-7777322186713699526L));
      constants.addElement(new BitMixNode(-8550436424304421557L));
      constants.addElement(new BitMixNode(-3323346268906219462L));
      constants.addElement(new BitMixNode(1448764991194726525L));
      constants.addElement(new BitMixNode(7229754732840536591L));
      constants.addElement(new BitMixNode(4461661872172270157L));
      constants.addElement(new BitMixNode(-6174163454299070134L));
      constants.addElement(new BitMixNode(-5271829227885440155L));
      constants.addElement(new BitMixNode(-4348559392849523634L));
      constants.addElement(new BitMixNode(238967303805421088L));
      constants.addElement(new BitMixNode(-4555222337987901630L));
      constants.addElement(new BitMixNode(-1823759629864538508L));
      constants.addElement(new BitMixNode(7161531733117107797L));
      constants.addElement(new BitMixNode(3954727163708646503L));
      constants.addElement(new BitMixNode(8725549226197896800L));
      constants.addElement(new BitMixNode(-6673457268674728869L));
      constants.addElement(new BitMixNode(-8741337644166914019L));
      constants.addElement(new BitMixNode(7105851587379355002L));
      constants.addElement(new BitMixNode(7672784361708176963L));
      constants.addElement(new BitMixNode(3217686859526904178L));
      constants.addElement(new BitMixNode(8115677526399075874L));
      constants.addElement(new BitMixNode(4046710977546069518L));
      constants.addElement(new BitMixNode(7495204895384453741L));
      constants.addElement(new BitMixNode(3571301562967127879L));
      constants.addElement(new BitMixNode(8516629599874203239L));
      constants.addElement(new BitMixNode(6793098253347363372L));
      constants.addElement(new BitMixNode(4803377365181148231L));
      constants.addElement(new BitMixNode(1418407571464031544L));
      constants.addElement(new BitMixNode(7097432510554902048L));
      constants.addElement(new BitMixNode(-1959765732773016764L));
      constants.addElement(new BitMixNode(3591596052103990302L));
      constants.addElement(new BitMixNode(-493092944780631029L));
      constants.addElement(new BitMixNode(-1760847194003041200L));
      constants.addElement(new BitMixNode(8456638964601177136L));
      constants.addElement(new BitMixNode(6589918198088388610L));
      constants.addElement(new BitMixNode(8868162035072882754L));
      constants.addElement(new BitMixNode(-7381248112638404817L));
      constants.addElement(new BitMixNode(-492597846814978758L));
      constants.addElement(new BitMixNode(-3616612466611254163L));
      constants.addElement(new BitMixNode(6739920690243062393L));
      constants.addElement(new BitMixNode(3426937624303654150L));
      constants.addElement(new BitMixNode(7652702349677465651L));
      constants.addElement(new BitMixNode(5170389000319798379L));
      constants.addElement(new BitMixNode(-8861462707252880890L));
      constants.addElement(new BitMixNode(820359119016510015L));
      constants.addElement(new BitMixNode(3345514617870333036L));
      constants.addElement(new BitMixNode(-7680107968233400555L));
      constants.addElement(new BitMixNode(-2718959947498935236L));
      constants.addElement(new BitMixNode(2916887447036948058L));
      constants.addElement(new BitMixNode(8010092325515331847L));
      constants.addElement(new BitMixNode(-4121400397424503258L));
      constants.addElement(new BitMixNode(-6513767022833938051L));
      constants.addElement(new BitMixNode(-6067080304125603227L));
      constants.addElement(new BitMixNode(-9063906564156303277L));
      constants.addElement(new BitMixNode(4850863785469700363L));
      constants.addElement(new BitMixNode(478711563817074769L));
      constants.addElement(new BitMixNode(-6509759810941977820L));
      constants.addElement(new BitMixNode(-4228721930583558629L));
      constants.addElement(new BitMixNode(-4587853667075475440L));
      constants.addElement(new BitMixNode(-5054569067325554313L));
      constants.addElement(new BitMixNode(-6149121127344261321L));
      constants.addElement(new BitMixNode(-5208947069110694071L));
      constants.addElement(new BitMixNode(-8070357841533885432L));
      constants.addElement(new BitMixNode(4155395052742489346L));
      constants.addElement(new BitMixNode(-2486630687905320342L));
      constants.addElement(new BitMixNode(-3707220904880946909L));
      constants.addElement(new BitMixNode(-2055783241848401830L));
      constants.addElement(new BitMixNode(251720417782793526L));
      constants.addElement(new BitMixNode(2498525734778730017L));
      constants.addElement(new BitMixNode(-1866140183378706597L));
      constants.addElement(new BitMixNode(-3625707425933243856L));
      constants.addElement(new BitMixNode(7918632501507151659L));
      constants.addElement(new BitMixNode(7835697500963867699L));
      constants.addElement(new BitMixNode(-6479298064151384459L));
      constants.addElement(new BitMixNode(3290533743594740338L));
      constants.addElement(new BitMixNode(-1442029410550579429L));
      constants.addElement(new BitMixNode(7840755589110798671L));
      constants.addElement(new BitMixNode(-6447694150128981961L));
      constants.addElement(new BitMixNode(-4033998749908540581L));
      constants.addElement(new BitMixNode(1911550705448151813L));
      constants.addElement(new BitMixNode(-2710890113754592687L));
      constants.addElement(new BitMixNode(1559849582740126560L));
      constants.addElement(new BitMixNode(8825019177137512974L));
      constants.addElement(new BitMixNode(8267528219350913590L));
      constants.addElement(new BitMixNode(5092783141737578328L));
      constants.addElement(new BitMixNode(-7425334528744120468L));
      constants.addElement(new BitMixNode(-7192630367404391042L));
      constants.addElement(new BitMixNode(-2347337431360199074L));
      constants.addElement(new BitMixNode(-3606051092807016448L));
      constants.addElement(new BitMixNode(8184046667351966802L));
      constants.addElement(new BitMixNode(7239171196637507963L));
      constants.addElement(new BitMixNode(2090887324072824688L));
      constants.addElement(new BitMixNode(-449315589992116382L));
      constants.addElement(new BitMixNode(-3184143859076825286L));
      constants.addElement(new BitMixNode(5742939828211454001L));
      constants.addElement(new BitMixNode(3652308884605933853L));
      constants.addElement(new BitMixNode(-4127348815214837385L));
      constants.addElement(new BitMixNode(-8921839791181665469L));
      constants.addElement(new BitMixNode(-8001034246967290277L));
      constants.addElement(new BitMixNode(3762621585953880139L));
      constants.addElement(new BitMixNode(2897415112891439441L));
      constants.addElement(new BitMixNode(3821964355434302824L));
      constants.addElement(new BitMixNode(-8602066981224274838L));
      constants.addElement(new BitMixNode(1450564052317814396L));
      constants.addElement(new BitMixNode(1047785268955120211L));
      constants.addElement(new BitMixNode(6985067788997033236L));
      constants.addElement(new BitMixNode(-6135937588496855032L));
      constants.addElement(new BitMixNode(240816794702203722L));
      constants.addElement(new BitMixNode(-3475923960177101751L));
      constants.addElement(new BitMixNode(5760196547538747476L));
      constants.addElement(new BitMixNode(5942218977547129857L));
      constants.addElement(new BitMixNode(6263343691077993032L));
      constants.addElement(new BitMixNode(-4149056538295929071L));
      constants.addElement(new BitMixNode(-8308052215408309406L));
      constants.addElement(new BitMixNode(-6149052444216926864L));
      constants.addElement(new BitMixNode(1839960982274172257L));
      constants.addElement(new BitMixNode(2774321082354344008L));
      constants.addElement(new BitMixNode(-3798806933036056320L));
      constants.addElement(new BitMixNode(5692098257443048565L));
      constants.addElement(new BitMixNode(4010746464782238756L));
      constants.addElement(new BitMixNode(7872672841180082436L));
      constants.addElement(new BitMixNode(5867224597504140342L));
      constants.addElement(new BitMixNode(-3745356133096083143L));
      constants.addElement(new BitMixNode(959009786757203817L));
      constants.addElement(new BitMixNode(6212730818942310942L));
      constants.addElement(new BitMixNode(-1219422077386430688L));
      constants.addElement(new BitMixNode(-6833779521294495125L));
      constants.addElement(new BitMixNode(6106956807902916135L));
      constants.addElement(new BitMixNode(8426854546559891043L));
      constants.addElement(new BitMixNode(-1010041923185168339L));
      constants.addElement(new BitMixNode(-7592849631167115994L));
      constants.addElement(new BitMixNode(7593093911857779798L));
      constants.addElement(new BitMixNode(-1138855289025322648L));
      constants.addElement(new BitMixNode(1126461005211582278L));
      constants.addElement(new BitMixNode(8519642048714706261L));
      constants.addElement(new BitMixNode(11973677967099763L));
      constants.addElement(new BitMixNode(1403690198446141049L));
      constants.addElement(new BitMixNode(-7542498232459806620L));
      constants.addElement(new BitMixNode(-3573860437824579046L));
      constants.addElement(new BitMixNode(8416540083613054534L));
      constants.addElement(new BitMixNode(-1879006703668458423L));
      constants.addElement(new BitMixNode(6831132438745205568L));
      constants.addElement(new BitMixNode(-3621541428559957396L));
      constants.addElement(new BitMixNode(6709015291319857755L));
      constants.addElement(new BitMixNode(-1830378936387900921L));
      constants.addElement(new BitMixNode(6506584671048983554L));
      constants.addElement(new BitMixNode(-8731189699475821563L));
      constants.addElement(new BitMixNode(-2085992313505584044L));
      constants.addElement(new BitMixNode(-6524913988577758657L));
      constants.addElement(new BitMixNode(-6940903157458390265L));
      constants.addElement(new BitMixNode(1301581985704462144L));
      constants.addElement(new BitMixNode(7776840860758639996L));
      constants.addElement(new BitMixNode(-5782783281683458215L));
      constants.addElement(new BitMixNode(4847021175399501349L));
      constants.addElement(new BitMixNode(1161207503524117368L));
      constants.addElement(new BitMixNode(-197949501945204878L));
      constants.addElement(new BitMixNode(-1822526608815850637L));
      constants.addElement(new BitMixNode(-2677446941072349146L));
      constants.addElement(new BitMixNode(9116016359199668825L));
      constants.addElement(new BitMixNode(957237773715395875L));
      constants.addElement(new BitMixNode(-8348547373911747564L));
      constants.addElement(new BitMixNode(-7789357189613831878L));
      constants.addElement(new BitMixNode(5900684282194519154L));
      constants.addElement(new BitMixNode(6867620523480998960L));
      constants.addElement(new BitMixNode(951130217774856757L));
      constants.addElement(new BitMixNode(-3181799677518378641L));
      constants.addElement(new BitMixNode(59041202462500928L));
      constants.addElement(new BitMixNode(69059313980110112L));
      constants.addElement(new BitMixNode(8143694113839826036L));
      constants.addElement(new BitMixNode(-6925455164414731919L));
      constants.addElement(new BitMixNode(-9175549041934865852L));
      constants.addElement(new BitMixNode(1295549001067059523L));
      constants.addElement(new BitMixNode(8333377379065131357L));
      cloneCounts = cloneCounts.clone();
      constants.addElement(new BitMixNode(-450365865473361879L));
      constants.addElement(new BitMixNode(8478419863288856914L));
      constants.addElement(new BitMixNode(641535516405106277L));
      constants.addElement(new BitMixNode(-1161377062331432843L));
      constants.addElement(new BitMixNode(-4882059446085110728L));
      constants.addElement(new BitMixNode(-4101140446115088032L));
      constants.addElement(new BitMixNode(-4503984445720624599L));
      constants.addElement(new BitMixNode(-643441904466825361L));
      constants.addElement(new BitMixNode(-4716494363418097829L));
      constants.addElement(new BitMixNode(-3622372958440736230L));
      constants.addElement(new BitMixNode(6396258851296824911L));
      constants.addElement(new BitMixNode(-4678920555923180242L));
      constants.addElement(new BitMixNode(-421910610580424605L));
      constants.addElement(new BitMixNode(8653070503014324517L));
      constants.addElement(new BitMixNode(-39793390329896646L));
      constants.addElement(new BitMixNode(-1256956516038987498L));
      constants.addElement(new BitMixNode(3741546015870390557L));
      constants.addElement(new BitMixNode(-1157817893934022858L));
      constants.addElement(new BitMixNode(7660669501706918247L));
      constants.addElement(new BitMixNode(5356087442731411770L));
      constants.addElement(new BitMixNode(-1590075761755263167L));
      constants.addElement(new BitMixNode(8579004167056103989L));
      constants.addElement(new BitMixNode(8101671006932002572L));
      constants.addElement(new BitMixNode(7648843838819829364L));
      constants.addElement(new BitMixNode(1192928266402143055L));
      constants.addElement(new BitMixNode(-7763743196157567385L));
      constants.addElement(new BitMixNode(-997623994132097482L));
      constants.addElement(new BitMixNode(7693636050730900803L));
      constants.addElement(new BitMixNode(6873785598426689881L));
      constants.addElement(new BitMixNode(-4780367643957007019L));
      constants.addElement(new BitMixNode(-5677198374309220014L));
      constants.addElement(new BitMixNode(-860461410634703268L));
      constants.addElement(new BitMixNode(-592804550754794208L));
      constants.addElement(new BitMixNode(-6874306875592570771L));
      constants.addElement(new BitMixNode(1069086483286291748L));
      constants.addElement(new BitMixNode(7702762046592436540L));
      constants.addElement(new BitMixNode(-4017561131193190785L));
      constants.addElement(new BitMixNode(4058503790318952812L));
      constants.addElement(new BitMixNode(9135835570804571166L));
      constants.addElement(new BitMixNode(8299419743627342710L));
      constants.addElement(new BitMixNode(6342298696074553156L));
      constants.addElement(new BitMixNode(596530268879292486L));
      constants.addElement(new BitMixNode(2965545355135140364L));
      constants.addElement(new BitMixNode(-8364365567336812709L));
      constants.addElement(new BitMixNode(3437897524341508198L));
      constants.addElement(new BitMixNode(3169966952642526980L));
      constants.addElement(new BitMixNode(5989147571123399194L));
      constants.addElement(new BitMixNode(-1408554939367875569L));
      constants.addElement(new BitMixNode(-7595915802540758771L));
      constants.addElement(new BitMixNode(8437302163413629029L));
      constants.addElement(new BitMixNode(-6485130858922628483L));
      constants.addElement(new BitMixNode(8954094006666734895L));
      constants.addElement(new BitMixNode(5768691554228547392L));
      constants.addElement(new BitMixNode(-4120305473183415287L));
      constants.addElement(new BitMixNode(-5689972695491259895L));
      constants.addElement(new BitMixNode(-3469155033117032093L));
      constants.addElement(new BitMixNode(-5650274930106031083L));
      constants.addElement(new BitMixNode(-5785139905741580996L));
      constants.addElement(new BitMixNode(-1024070227092904103L));
      constants.addElement(new BitMixNode(-5945479888892533182L));
      constants.addElement(new BitMixNode(291503814339407997L));
      constants.addElement(new BitMixNode(-1596343311905169105L));
      constants.addElement(new BitMixNode(2508437845412356179L));
      constants.addElement(new BitMixNode(7898105899227887927L));
      constants.addElement(new BitMixNode(9117086486598872322L));
      constants.addElement(new BitMixNode(-8947538096120298171L));
      constants.addElement(new BitMixNode(5856675973831268986L));
      constants.addElement(new BitMixNode(6268011182431506976L));
      constants.addElement(new BitMixNode(5002684621196090886L));
      constants.addElement(new BitMixNode(-1465826529595645669L));
      constants.addElement(new BitMixNode(6546885305192339221L));
      constants.addElement(new BitMixNode(4093263471424039223L));
      constants.addElement(new BitMixNode(8973687865357884485L));
      constants.addElement(new BitMixNode(-2163407244521817550L));
      constants.addElement(new BitMixNode(149565515102930714L));
      constants.addElement(new BitMixNode(6924488604450638110L));
      constants.addElement(new BitMixNode(-6897163787805204440L));
      constants.addElement(new BitMixNode(-684005372451691466L));
      constants.addElement(new BitMixNode(-4440638455872833941L));
      constants.addElement(new BitMixNode(1859478737102707993L));
      constants.addElement(new BitMixNode(7179181087836845632L));
      constants.addElement(new BitMixNode(-220556237209906825L));
      constants.addElement(new BitMixNode(-2237351006695274885L));
      constants.addElement(new BitMixNode(4075536371323326297L));
      constants.addElement(new BitMixNode(-8167421632578246315L));
      constants.addElement(new BitMixNode(-1764792498258188005L));
      constants.addElement(new BitMixNode(5400950441400750679L));
      constants.addElement(new BitMixNode(2973028297012000576L));
      constants.addElement(new BitMixNode(2624506823676724062L));
      constants.addElement(new BitMixNode(2655982943837083418L));
      constants.addElement(new BitMixNode(-7157061343626660083L));
      constants.addElement(new BitMixNode(-6155591820219917565L));
      constants.addElement(new BitMixNode(3991542981927534716L));
      constants.addElement(new BitMixNode(-2714547849546362789L));
      constants.addElement(new BitMixNode(7747429212635636497L));
      constants.addElement(new BitMixNode(3572460698182538851L));
      constants.addElement(new BitMixNode(7799828889174412544L));
      constants.addElement(new BitMixNode(-7630559739565294268L));
      constants.addElement(new BitMixNode(-2294429965022357652L));
      constants.addElement(new BitMixNode(-6694964990707197610L));
      constants.addElement(new BitMixNode(-434608646833872823L));
      constants.addElement(new BitMixNode(8214533831553031230L));
      constants.addElement(new BitMixNode(-3667567897758031524L));
      constants.addElement(new BitMixNode(530940642525926161L));
      constants.addElement(new BitMixNode(7208753133448052798L));
      constants.addElement(new BitMixNode(-586125707889427097L));
      constants.addElement(new BitMixNode(7792106668920463470L));
      constants.addElement(new BitMixNode(2800236005311365928L));
      constants.addElement(new BitMixNode(-1019171206049473L));
      constants.addElement(new BitMixNode(-1567041812512288385L));
      constants.addElement(new BitMixNode(-271294189708944086L));
      constants.addElement(new BitMixNode(8105951349570332717L));
      constants.addElement(new BitMixNode(-8407656835663980975L));
      constants.addElement(new BitMixNode(4425743078765257227L));
      constants.addElement(new BitMixNode(5674684766536417046L));
      constants.addElement(new BitMixNode(-6911648671645731068L));
      constants.addElement(new BitMixNode(6360680108493140257L));
      constants.addElement(new BitMixNode(4002343559795986797L));
      constants.addElement(new BitMixNode(-5096125168512694444L));
      constants.addElement(new BitMixNode(3233438310922180421L));
      constants.addElement(new BitMixNode(1805412851079332437L));
      constants.addElement(new BitMixNode(-5841053489083052709L));
      constants.addElement(new BitMixNode(1869894894513873424L));
      constants.addElement(new BitMixNode(-5065266541861277179L));
      constants.addElement(new BitMixNode(-3581709083326647692L));
      constants.addElement(new BitMixNode(1807863685732169821L));
      constants.addElement(new BitMixNode(7022631850539007067L));
      constants.addElement(new BitMixNode(3237263902230892616L));
      constants.addElement(new BitMixNode(6836661645777131822L));
      constants.addElement(new BitMixNode(7788199688142337141L));
      constants.addElement(new BitMixNode(-3041829689590720420L));
      constants.addElement(new BitMixNode(-8520144381256995726L));
      constants.addElement(new BitMixNode(-7976731486615206365L));
      constants.addElement(new BitMixNode(8032762914638899028L));
      constants.addElement(new BitMixNode(202687805987943760L));
      constants.addElement(new BitMixNode(-4714695328230569857L));
      constants.addElement(new BitMixNode(2370336685856966669L));
      constants.addElement(new BitMixNode(-4372168553191110873L));
      constants.addElement(new BitMixNode(5350550385513093689L));
      constants.addElement(new BitMixNode(221582740394700803L));
      constants.addElement(new BitMixNode(-6823370089373856900L));
      constants.addElement(new BitMixNode(221329418816805666L));
      constants.addElement(new BitMixNode(5625974203251091233L));
      constants.addElement(new BitMixNode(-7437661764084933083L));
      constants.addElement(new BitMixNode(-5429337049760108722L));
      constants.addElement(new BitMixNode(-6272176944528451505L));
      constants.addElement(new BitMixNode(-608903059681591969L));
      constants.addElement(new BitMixNode(-5380703971391619472L));
      constants.addElement(new BitMixNode(6297116804927116304L));
      constants.addElement(new BitMixNode(7655864236125552185L));
      constants.addElement(new BitMixNode(-1940605247253854690L));
      constants.addElement(new BitMixNode(-7226885080603116433L));
      constants.addElement(new BitMixNode(904308427851104005L));
      constants.addElement(new BitMixNode(-5347971593493148116L));
      constants.addElement(new BitMixNode(-1338653827360805356L));
      constants.addElement(new BitMixNode(-3924744929408578977L));
      constants.addElement(new BitMixNode(-1094503851622258638L));
      constants.addElement(new BitMixNode(3888232238305903469L));
      constants.addElement(new BitMixNode(-2197654142485396707L));
      constants.addElement(new BitMixNode(-3281274952727363489L));
      constants.addElement(new BitMixNode(-4762663788117258492L));
      constants.addElement(new BitMixNode(4320919693637233491L));
      constants.addElement(new BitMixNode(4678779432630235665L));
      constants.addElement(new BitMixNode(-7434611611386317538L));
      constants.addElement(new BitMixNode(4383195603981089899L));
      constants.addElement(new BitMixNode(-5083596155773313481L));
      cloneCounts = cloneCounts.clone();
      constants.addElement(new BitMixNode(316483912097511775L));
      constants.addElement(new BitMixNode(8033296282141592094L));
      constants.addElement(new BitMixNode(-8552859850729014464L));
      constants.addElement(new BitMixNode(-1744556358891490474L));
      constants.addElement(new BitMixNode(1981710032607339325L));
      constants.addElement(new BitMixNode(-2402487013927744978L));
      constants.addElement(new BitMixNode(7150670635839121447L));
      constants.addElement(new BitMixNode(981471975404980066L));
      constants.addElement(new BitMixNode(-225417642675626673L));
      constants.addElement(new BitMixNode(3968987904586541081L));
      constants.addElement(new BitMixNode(-3163576762884235726L));
      constants.addElement(new BitMixNode(7075094542988815376L));
      constants.addElement(new BitMixNode(-6943757050717897710L));
      constants.addElement(new BitMixNode(4255742681737899052L));
      constants.addElement(new BitMixNode(-7148234388345020357L));
      constants.addElement(new BitMixNode(5230063020037149957L));
      constants.addElement(new BitMixNode(-7712376343857918920L));
      constants.addElement(new BitMixNode(705046309103560980L));
      constants.addElement(new BitMixNode(-7919447614947625706L));
      constants.addElement(new BitMixNode(1827931898527398267L));
      constants.addElement(new BitMixNode(5747225507673452648L));
      constants.addElement(new BitMixNode(-8225119052936094457L));
      constants.addElement(new BitMixNode(3172843026992692766L));
      constants.addElement(new BitMixNode(1850136660635626828L));
      constants.addElement(new BitMixNode(-6816118008858575029L));
      constants.addElement(new BitMixNode(-1236494697268501432L));
      constants.addElement(new BitMixNode(-8075726621053893269L));
      constants.addElement(new BitMixNode(7717370084449100832L));
      constants.addElement(new BitMixNode(3896857297317759766L));
      constants.addElement(new BitMixNode(-4578575011763047334L));
      constants.addElement(new BitMixNode(774251454525430050L));
      constants.addElement(new BitMixNode(6205467423125732196L));
      constants.addElement(new BitMixNode(1244502713578105936L));
      constants.addElement(new BitMixNode(-390294425370751368L));
      constants.addElement(new BitMixNode(5413424323904460651L));
      constants.addElement(new BitMixNode(3995970118622776659L));
      constants.addElement(new BitMixNode(-1329803786093477768L));
      constants.addElement(new BitMixNode(740124931612540227L));
      constants.addElement(new BitMixNode(-1931714359237116103L));
      constants.addElement(new BitMixNode(-4479937228984147857L));
      constants.addElement(new BitMixNode(6730771671739981158L));
      constants.addElement(new BitMixNode(-5731921606950134452L));
      constants.addElement(new BitMixNode(-2229055540776471219L));
      constants.addElement(new BitMixNode(656005212014645077L));
      constants.addElement(new BitMixNode(-6271183479127181734L));
      constants.addElement(new BitMixNode(386377233725080919L));
      constants.addElement(new BitMixNode(-3462882737362666999L));
      constants.addElement(new BitMixNode(4361951643350715197L));
      constants.addElement(new BitMixNode(-1445377858187186671L));
      constants.addElement(new BitMixNode(-5140595777407738774L));
      constants.addElement(new BitMixNode(908962392759761268L));
      constants.addElement(new BitMixNode(2073695507933274664L));
      constants.addElement(new BitMixNode(8185487659340648470L));
      constants.addElement(new BitMixNode(8602208012214213429L));
      cloneCounts = new int[0];
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

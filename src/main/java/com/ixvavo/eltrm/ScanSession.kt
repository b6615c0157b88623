/*
 * Keeps the current scan in memory: the action type, the target warehouse and the scanned stocks.
 * addStock merges repeat scans by barcode and stamps each entry with a time in seconds. The stocks
 * getter sorts by that stamp, newest first, and removeAt and both export methods follow that
 * order. warehouse is lateinit, so it must be assigned before either conversion method runs.
 */
package com.ixvavo.eltrm

import com.ixvavo.eltrm.common.myLog

object ScanSession {
    var action: ActionType = ActionType.IMPORT
    private var _scannedStocks : MutableList<Stock> = arrayListOf()
    lateinit var warehouse: Warehouse

    // Most recently modified stocks first
    val stocks: MutableList<Stock>
        get()  = _scannedStocks.sortedByDescending { it.modifiedBy }.toMutableList()

    fun clean() {
        _scannedStocks = arrayListOf()
    }

    /**
     * position indexes the newest-first order that stocks returns, as the list shows it.
     */
    fun removeAt(position: Int) {
        // The stock is removed by data class equality, and an index outside the list throws.
        _scannedStocks.remove(stocks[position])
    }

   fun addStock(stock: Stock, quantity: Double ) {
        // This is Unix time in seconds, which fits in an Int.
        val timeStamp = (System.currentTimeMillis() / 1000).toInt()
       stock.modifiedBy = timeStamp

       // A stock whose barcode is already present is merged and not added again. For example,
       // scanning barcode X with 1.0 and then 2.0 leaves one entry of 3.0.
       when(isStockExist(stock)) {
            false -> {
                stock.quantity = quantity
                _scannedStocks.add(stock)
            }

            true -> {
                _scannedStocks.map {
                    if(it.barcode == stock.barcode) {
                        // If the existing quantity is null, it stays null.
                        it.quantity = it.quantity?.plus(quantity)
                        it.modifiedBy = timeStamp
                    }
                }
            }
        }
    }

    fun isStockExist(stock: Stock): Boolean {
        val stocks  = _scannedStocks.filter { it.barcode == stock.barcode }
        return stocks.isNotEmpty()
    }

    fun getStockAsTransaction(): ArrayList<Transaction> {
        val list = java.util.ArrayList<Transaction>()

        stocks.forEach {
            try {
                var quantity: Double? = it.quantity
                val desc = ""

                // For EXPORT the sign is flipped, so 5.0 becomes -5.0. A null quantity throws
                // here, and that stock is skipped.
                if(action == ActionType.EXPORT)
                    quantity =  -quantity!!

                var transact = Transaction(
                    it.id,
                    toWarehouse = warehouse.id,
                    quantity,
                    desc
                )

                // For COUNTING, the warehouse name is passed in place of its id.
                if(action == ActionType.COUNTING){
                    transact = Transaction(
                        it.id,
                        toWarehouse = warehouse.warehouseName,
                        quantity,
                        desc
                    )
                }


                list.add(transact)
            }catch (ex: Exception) {
                myLog(ex.localizedMessage)
            }
        }

        return list
    }

    fun getStockForCounting(): java.util.ArrayList<StockCount> {
        val list = java.util.ArrayList<StockCount>()
        stocks.forEach {
            try {
                var quantity: Double? = it.quantity
                val desc = ""

                if(action == ActionType.EXPORT)
                    quantity =  - quantity!!

                // Stocks are keyed by name and barcode rather than id, with the warehouse name and
                // an empty description.
                val transact = StockCount(
                    stockName = it.stockName,
                    warehouse = warehouse.warehouseName,
                    barcode = it.barcode,
                    quantity = quantity,
                    description = desc
                )
                list.add(transact)
            }catch (ex: Exception) {
                myLog(ex.localizedMessage)
            }
        }

        return list
    }
}
